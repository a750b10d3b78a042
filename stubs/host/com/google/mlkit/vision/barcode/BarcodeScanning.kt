package com.google.mlkit.vision.barcode

import androidx.camera.core.SceneImage
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/*
 * Stand-in for ML Kit barcode scanning (not on Maven Central): reads the code shown to the
 * stand-in camera (the frame's scene); a frame with nothing on it gives no barcodes.
 */
interface BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>>
}

object BarcodeScanning {
    @JvmStatic
    fun getClient(): BarcodeScanner = object : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> =
            Task.succeeded(listOfNotNull((image.mediaImage as? SceneImage)?.scene?.takeIf { it.isNotBlank() }?.let(::Barcode)))
    }
}
