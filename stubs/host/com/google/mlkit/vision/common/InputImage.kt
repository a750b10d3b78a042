package com.google.mlkit.vision.common

import android.media.Image

/* Stand-in for ML Kit's InputImage (not on Maven Central): wraps a camera frame. */
class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
