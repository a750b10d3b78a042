package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.SceneImage
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not on Maven
 * Central): binds use cases to "the back camera". pointAt(scene) is the host's hand holding
 * something in front of that camera: each bound analysis gets one frame showing it.
 */
class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()

    fun unbindAll() {
        synchronized(bound) { bound.clear() }
    }

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        synchronized(bound) { bound += useCases.filterNotNull() }
        return object : Camera {}
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)

        /** Shows [scene] to the bound camera; false when no analysis is bound. */
        fun pointAt(scene: String): Boolean {
            val analyses = synchronized(instance.bound) { instance.bound.filterIsInstance<ImageAnalysis>() }
            analyses.forEach { analysis ->
                val frame = object : ImageProxy {
                    override val image = SceneImage(scene)
                    override val imageInfo = object : ImageInfo { override val rotationDegrees = 0 }
                    override fun close() {}
                }
                analysis.deliver(frame)
            }
            return analyses.isNotEmpty()
        }
    }
}
