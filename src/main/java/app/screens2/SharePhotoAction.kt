package app.screens2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import ru.prrsi.montazhnik.R

/**
 * Shares a photo through the app's FileProvider and the system chooser (TaskDispatcher kind 16,
 * moved here; that dispatcher's other kinds stay out of the build).
 */
class SharePhotoAction(private val target: Context, private val argument: File) : () -> Unit {
    override fun invoke() {
                val host = target as Context
                val photo = argument as File
                // This authority must match the FileProvider declared for the app, and
                // getUriForFile throws IllegalArgumentException when the file lies outside its
                // configured paths. Package com.example gives com.example.fileprovider.
                val authority = "${host.packageName}.fileprovider"
                val uri: Uri = FileProvider.getUriForFile(host, authority, photo)
                val intent = Intent(Intent.ACTION_SEND).apply {
                    // A photo goes out as an image (text/plain made the receivers read it as text).
                    type = "image/jpeg"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Without this grant the receiving app cannot read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                host.startActivity(Intent.createChooser(intent, host.getString(R.string.doc_share)))
    }
}
