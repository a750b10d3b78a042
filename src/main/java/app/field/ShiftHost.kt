package app.field

import android.content.Context

/** What ShiftManager posts its status notifications through: the app's context. */
class ShiftHost(val context: Context)
