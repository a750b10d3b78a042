package app.miriza

import android.content.Context

// Holds the Context it was created with
class ContextHolder(val context: Context)
