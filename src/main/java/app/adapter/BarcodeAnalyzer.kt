package app.adapter

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage

/**
 * Frame analyzer of the barcode scanner (CameraStarter): ML Kit reads the codes in each camera
 * frame. The first code read is stored in [scanned] and handed to [onCode] once; later frames are
 * ignored while [scanned] holds a value. Each frame is closed when its reading ends.
 */
class BarcodeAnalyzer(
    private val onCode: (String) -> Unit,
    private val scanned: MutableState<*>,
) : ImageAnalysis.Analyzer {
    private val scanner = BarcodeScanning.getClient()

    override fun analyze(image: ImageProxy) {
        val frame = image.image ?: return image.close()
        scanner.process(InputImage.fromMediaImage(frame, image.imageInfo.rotationDegrees))
            .addOnSuccessListener { codes ->
                val code = codes.firstNotNullOfOrNull { it.rawValue }
                if (code != null && scanned.value == null) {
                    @Suppress("UNCHECKED_CAST")
                    (scanned as MutableState<String?>).value = code
                    onCode(code)
                }
            }
            .addOnCompleteListener { image.close() }
    }
}
