package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/*
 * Stand-in for ML Kit text recognition (not on Maven Central; its reader is a native library that
 * does not run on the JVM). The stand-in photo's printed text is what the photo shows: a JPEG's
 * comment segments (FF FE), read here from the file's bytes; a photo with none shows no text.
 */
class Text(val text: String)

interface TextRecognizer : java.io.Closeable {
    fun process(image: InputImage): Task<Text>
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> {
            val bytes = image.fileBytes ?: return Task.succeeded(Text(""))
            if (bytes.size < 4 || bytes[0] != 0xFF.toByte() || bytes[1] != 0xD8.toByte()) return Task.failed(IllegalArgumentException("not a JPEG image"))
            val lines = mutableListOf<String>()
            var i = 2
            // Segments: FF, marker, 2-byte length (counting itself); the scan (DA) ends the header.
            while (i + 4 <= bytes.size && bytes[i] == 0xFF.toByte()) {
                val marker = bytes[i + 1].toInt() and 0xFF
                val length = ((bytes[i + 2].toInt() and 0xFF) shl 8) or (bytes[i + 3].toInt() and 0xFF)
                if (marker == 0xDA || length < 2 || i + 2 + length > bytes.size) break
                if (marker == 0xFE) lines += String(bytes, i + 4, length - 2, Charsets.UTF_8)
                i += 2 + length
            }
            return Task.succeeded(Text(lines.joinToString("\n")))
        }

        override fun close() {}
    }
}
