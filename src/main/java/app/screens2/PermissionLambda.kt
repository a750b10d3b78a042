/*
 * Runs one of four actions chosen by kind and writes the results into two shared MutableState
 * holders, whose meaning differs per kind. Kind 0 requests the location permissions and stores a
 * NetworkStateEffect in mode 1 as the pending handler. Kind 1 delegates to RefusalVideoCapture.
 * Kind 2 runs the NPU benchmark. Any other kind checks the Bluetooth connect permission.
 */
package app.screens2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.miriza.NpuBenchmark
import app.util.ContextUtils
// The first commit's app.viewmodel.ActionCallback kind 1 (the location permission's answer) is
// NetworkStateEffect's answer branch.
import app.defect.ui.NetworkStateEffect as ActionCallback
import java.io.File

class PermissionLambda(
    val context: Context,
    val uriState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    // Selects which of the merged actions runs
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val act = ContextUtils.findActivity(context)
            // The handler is stored before the request is made. If no Activity is found, nothing
            // is requested and the previous handler stays. The casts assume uriState holds a
            // Boolean and flagState a String for this kind.
            if (act != null) { PermissionConstants2.permissionHandler = ActionCallback(context, uriState as MutableState<Boolean>, flagState as MutableState<String>, 1)
                act.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), 2005) }
            Unit
        }
        // Moved to RefusalVideoCapture (in the build).
        1 -> RefusalVideoCapture(context, uriState, flagState).invoke()
        2 -> {
            val result = NpuBenchmark.benchmarkNpu(context)
            uriState.value = result.label
            // A result that is not judged leaves a hint in flagState, while a judged one clears it
            // to null.
            if (!result.judged) flagState.value = "Для точного замера установите модель" else flagState.value = null
            Unit
        }
        else -> {
            // Below API 31 no runtime check is made and the flag is set straight away. Unlike kind
            // 0, the request here is sent only when context is itself an Activity, and flagState
            // stays unchanged while permission is missing.
            if (Build.VERSION.SDK_INT >= 31) {
                if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                    (context as? Activity)?.requestPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 77)
                    uriState.value = "Разрешите Bluetooth и нажмите ещё раз"
                } else flagState.value = true
            } else flagState.value = true
            Unit
        }
    }
}
