@file:JvmName("NavControllerContext")

package androidx.navigation

import android.content.Context
import androidx.activity.compose.ComposeHost

/**
 * Stand-in for Android's NavController.context, which the desktop navigation artifact lacks:
 * the activity whose composition holds the nav host.
 */
val NavController.context: Context
    get() = ComposeHost.current?.activity ?: error("no activity hosts a composition")
