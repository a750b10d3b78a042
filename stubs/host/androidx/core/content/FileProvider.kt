package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

/*
 * Stand-in for androidx.core's FileProvider (not on Maven Central): the member the app calls. The
 * content URI names the file's path under the given authority.
 */
object FileProvider {
    @JvmStatic
    fun getUriForFile(context: Context, authority: String, file: File): Uri =
        Uri.Builder().scheme("content").authority(authority).encodedPath(file.absolutePath).build()
}
