@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/*
 * Stand-in for androidx.activity.compose.rememberLauncherForActivityResult (not on Maven Central):
 * launch() starts the contract's Intent with startActivityForResult under a request code of its
 * own; the activity's onActivityResult hands the answer back through the contract to onResult.
 */
class ManagedActivityResultLauncher<I, O> internal constructor(
    private val context: Context,
    private val contract: ActivityResultContract<I, O>,
    private val requestCode: Int,
) {
    fun launch(input: I) {
        var c: Context = context
        while (c !is ComponentActivity && c is ContextWrapper) c = c.baseContext
        (c as ComponentActivity).startActivityForResult(contract.createIntent(context, input), requestCode)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val context = LocalContext.current
    val current = rememberUpdatedState(onResult)
    return remember(contract) {
        val code = ComponentActivity.nextRequestCode()
        var c: Context = context
        while (c !is ComponentActivity && c is ContextWrapper) c = c.baseContext
        (c as? ComponentActivity)?.resultCallbacks?.put(code) { resultCode, data ->
            current.value(contract.parseResult(resultCode, data))
        }
        ManagedActivityResultLauncher(context, contract, code)
    }
}
