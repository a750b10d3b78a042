/*
 * Androidx keeps the launcher's registry key across activity recreation with rememberSaveable, but
 * this stub keeps its request code with remember only.
 */
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

/**
 * Stand-in for androidx.activity.compose.rememberLauncherForActivityResult: the launcher starts
 * the contract's Intent with startActivityForResult under a request code of its own, and the
 * activity's onActivityResult hands the result back to [onResult].
 */
@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ActivityResultLauncher<I> {
    val activity = LocalContext.current as ComponentActivity
    val currentOnResult = rememberUpdatedState(onResult)
    val requestCode = remember { activity.nextResultRequestCode() }
    DisposableEffect(activity, requestCode) {
        activity.resultCallbacks[requestCode] = { code, data -> currentOnResult.value(contract.parseResult(code, data)) }
        onDispose { activity.resultCallbacks.remove(requestCode) }
    }
    return remember(contract) {
        object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                @Suppress("DEPRECATION")
                activity.startActivityForResult(contract.createIntent(activity, input), requestCode)
            }
        }
    }
}
