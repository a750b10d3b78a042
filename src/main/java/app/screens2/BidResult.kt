/*
 * Runs one of five actions on a shared Compose state, chosen by kind; any other kind behaves as 0.
 * Kinds 0 and 3 read a string from the state: a URI to open, or a file path to share. Kinds 1, 2
 * and 4 write a result into it. The state is Any?, so each reading kind casts it, and a value left
 * by one kind must suit the kind that runs next.
 */
package app.screens2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.field.RemoteWipeManager
import ru.prrsi.montazhnik.R

class BidResult(
    val context: Context,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    /**
     * Same as the primary constructor with the first two arguments swapped, so callers can pass
     * the state first.
     */
    constructor(state: MutableState<Any?>, context: Context, kind: Int) : this(context, state, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the state holds a non-string, such as the Boolean
                // written by kinds 2 and 4; a null state does nothing.
                val docUrl = state.value as String?
                if (docUrl != null) {
                    try {
                        val uri = android.net.Uri.parse(docUrl)
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            }

            1 -> {
                val res = context.getString(R.string.bim_demo_waiting)
                state.value = res
            }

            2 -> {
                val queue = app.field.JobQueue(context.applicationContext)
                queue.enqueue("remote_wipe", 999, org.json.JSONObject())
                val manager = RemoteWipeManager(context.applicationContext)
                var executed = false
                // Takes the first pending remote_wipe job that loadPending returns; with none,
                // nothing is wiped and the state becomes false.
                val job = manager.jobQueue.loadPending().firstOrNull { j -> j.type == "remote_wipe" }
                if (job != null) {
                    try {
                        manager.wipeFiles()
                        // The row is deleted only after wipeFiles returns without throwing; on an
                        // exception it stays queued and the state becomes false.
                        manager.jobQueue.dbHelper.writableDatabase.delete("queue", "id = ?", arrayOf(job.id.toString()))
                        android.util.Log.w("RemoteWipe", "wipe executed")
                        executed = true
                    } catch (e: Exception) {
                        android.util.Log.w("RemoteWipeManager", "wipe failed: " + e.message)
                    }
                }
                val result = executed
                state.value = result
            }

            3 -> {
                val filePath = state.value as String?
                val file = java.io.File(filePath!!)
                // The authority is the package name plus .fileprovider and must match a
                // FileProvider declared for the app, otherwise getUriForFile throws.
                val uri = androidx.core.content.FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    file
                )
                val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
                // The type follows the file (a PDF act as application/pdf); text/plain stays for a
                // name with no known type.
                intent.type = java.net.URLConnection.guessContentTypeFromName(file.name) ?: "text/plain"
                intent.putExtra(android.content.Intent.EXTRA_STREAM, uri)
                intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(
                    android.content.Intent.createChooser(
                        intent,
                        context.getString(R.string.doc_share)
                    )
                )
            }

            4 -> {
                // The state becomes true as soon as scheduling returns, not when the sync runs.
                app.field.DeltaSyncScheduler.scheduleDeltaSync(context.applicationContext)
                val result = true
                state.value = result
            }

            else -> {
                val docUrl = state.value as String?
                if (docUrl != null) {
                    try {
                        val uri = android.net.Uri.parse(docUrl)
                        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, uri)
                        context.startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }
}
