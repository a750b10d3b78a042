/*
 * Builds one callback whose behaviour is fixed by `which` when the function is created, then
 * applied to each argument passed in. Branch 0 turns a GeoPhoto into a GeoPhotoEntry with its
 * bytes loaded. Branch 1 sets window flags and returns a DisposableEffectResult that clears them.
 * Branch 2 shows a short toast, and any other value returns Unit. Each branch casts `arg` to the
 * type it expects, so callers must pair `which` with the matching argument.
 */
package app.field

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import java.io.File

/** Callbacks selected by [which]: photo entry, keep-screen-on effect, scanned sleeve toast. */
internal fun DispatchFunction(context: Context, which: Int): (Any?) -> Any = { arg ->
            when (which) {
                0 -> { // open photo
                    // The cast throws if `arg` is null or not a GeoPhoto.
                    val p = arg as GeoPhoto
                    val f = File(p.path)
                    GeoPhotoEntry(
                        fileName          = p.path.substringAfterLast("/"),
                        latitude          = p.latitude,
                        longitude         = p.longitude,
                        accuracyM         = p.accuracyM,
                        verified          = p.geotagVerified,
                        evidenceVerified  = p.evidenceVerified,
                        photoBytes        = try {
                            // Files ending in .enc are decrypted through PhotoVault and others are
                            // read raw. Any failure leaves photoBytes null instead of throwing, so
                            // the entry still carries its location fields.
                            if (p.path.endsWith(".enc")) PhotoVault.readDecrypted(context, f)
                            else f.readBytes()
                        } catch (_: Exception) { null }
                    )
                }
                1 -> { // keep the screen on and turn it on
                    val activity = context as? android.app.Activity
                    val window = activity?.window
                    if (window != null) {
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                        // The returned object lets a Compose DisposableEffect clear both flags
                        // when the effect leaves composition.
                        object : DisposableEffectResult {
                            override fun dispose() {
                                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
                            }
                        }
                    } else {
                        // Without an Activity window no flags are set, so dispose has nothing to
                        // undo.
                        object : DisposableEffectResult {
                            override fun dispose() {}
                        }
                    }
                }
                        2 -> { // showGilzaToast
                    val text = arg as String
                    // The cast above throws if `arg` is not a String; toast errors are swallowed,
                    // and the branch returns Unit.
                    val msg = "\u0413\u0438\u043B\u044C\u0437\u0430: $text"
                    try { android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show() } catch (_: Exception) {}
                }
                // The navigation-state restore that followed here called navigation-compose
                // internals (the controller's saved back stacks); no caller selects it.
                else -> Unit
            }
        }
