package androidx.core.content

import android.content.Context
import java.util.concurrent.Executor

/** Stand-in for androidx.core's ContextCompat (not on Maven Central): the members the app calls. */
object ContextCompat {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
