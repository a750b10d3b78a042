package app.screens2

import android.content.Context
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.adapter.BarcodeAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import ru.prrsi.montazhnik.R
import java.util.concurrent.ExecutorService

/** Binds the camera preview and barcode analysis to the lifecycle. */
class CameraStarter(
    private val cameraProvider: ListenableFuture<ProcessCameraProvider>,
    private val executor: ExecutorService,
    private val lifecycleOwner: Context,
    private val context: Context,
    private val previewView: PreviewView,
    private val barcodeCallback: (String) -> Unit,
    private val scannedState: MutableState<*>,
    private val errorState: MutableState<String>,
) : Runnable {
    /**
     * Builds a preview and a barcode analysis use case, then binds both to the back camera.
     */
    override fun run() {
        // get() blocks until the provider future completes. A failure here is reported through
        // errorState.
        val provider = try {
            cameraProvider.get()
        } catch (e: Exception) {
            errorState.value = context.getString(R.string.barcode_camera_error, e.message ?: "")
            return
        }
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(previewView.surfaceProvider)
        }
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is busy, so scanning always
        // works on the newest frame.
        val analysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(1280, 720))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build().apply {
                setAnalyzer(
                    executor,
                    BarcodeAnalyzer(barcodeCallback, scannedState),
                )
            }
        try {
            // Clears use cases bound by an earlier run, so this call replaces them rather than
            // adding to them.
            provider.unbindAll()
            // The cast sits inside the try. A context that is not a LifecycleOwner therefore
            // throws ClassCastException, which is reported through errorState.
            provider.bindToLifecycle(
                lifecycleOwner as LifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                analysis,
            )
        } catch (e: Exception) {
            // A null exception message is formatted as an empty string.
            errorState.value = context.getString(R.string.barcode_camera_error, e.message ?: "")
        }
    }
}
