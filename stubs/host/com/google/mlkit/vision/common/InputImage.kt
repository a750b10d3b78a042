package com.google.mlkit.vision.common

import android.content.Context
import android.media.Image
import android.net.Uri

/*
 * Stand-in for ML Kit's InputImage (not on Maven Central): wraps a camera frame, or the bytes of a
 * photo file (fromFilePath reads them through the content resolver, as ML Kit does).
 */
class InputImage private constructor(val mediaImage: Image?, val rotationDegrees: Int, val fileBytes: ByteArray? = null) {
    companion object {
        @JvmStatic fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)

        @JvmStatic fun fromFilePath(context: Context, uri: Uri): InputImage =
            InputImage(null, 0, context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: throw java.io.IOException("cannot read $uri"))
    }
}
