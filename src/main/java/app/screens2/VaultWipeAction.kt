package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.KindFileFilter
import app.field.PhotoVault

/**
 * The camera screen's "clear" (ReportActionLambda kind 0, moved here; that class's other kinds
 * stay out of the build): deletes the vault's encrypted photos, their encrypted geotag/evidence
 * tags and the camera photos still waiting in the import folder, then clears the shown photo
 * (uri, path, saved flag and message).
 */
class VaultWipeAction(
    private val host: Context,
    private val mainState: MutableState<*>,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val dependency: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
                val ctx = host as Context
                for (file in PhotoVault.listEncryptedPhotos(ctx)) {
                    runCatching { file.delete() }
                }
                for (file in PhotoVault.getVaultDir(ctx).listFiles(KindFileFilter(0)) ?: emptyArray()) {
                    runCatching { file.delete() }
                }
                for (file in PhotoVault.listCameraPhotos(ctx)) {
                    runCatching { file.delete() }
                }
                (mainState as MutableState<Any?>).value = null
                (firstState as MutableState<Any?>).value = null
                (secondState as MutableState<Any?>).value = false
                (dependency as MutableState<Any?>).value = null
    }
}
