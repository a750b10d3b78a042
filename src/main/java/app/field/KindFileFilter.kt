/*
 * A FileFilter for File.listFiles that picks entries by a numeric kind. PhotoVault passes 1 and 2,
 * and both of those only reject anything that is not a regular file.
 */
package app.field

import java.io.File
import java.io.FileFilter

/** 0: encrypted tag files only; any other kind: plain files. */
class KindFileFilter(kind: Int) : FileFilter {
    private val kind = kind

    override fun accept(file: File): Boolean {
        when (kind) {
            0 -> {
                return file.isFile && (file.name.endsWith(".geotag.enc") || file.name.endsWith(".evidence.enc"))
            }
            1 -> {
                return file.isFile
            }
            else -> {
                return file.isFile
            }
        }
    }
}
