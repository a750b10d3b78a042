package androidx.camera.core

import android.media.Image
import android.media.Image.Plane
import android.util.Size
import java.util.concurrent.Executor

/*
 * Stand-in for CameraX core (androidx.camera:camera-core, not on Maven Central): the use cases,
 * selector and frames the app calls. There is no camera here: a frame shows whatever the host put
 * in front of the camera (ProcessCameraProvider.pointAt), and its Image carries that scene.
 */

abstract class UseCase

interface Camera

class CameraSelector private constructor() {
    companion object {
        @JvmField val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class Preview private constructor() : UseCase() {
    interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {}

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    internal var boundExecutor: Executor? = null
    internal var boundAnalyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        boundExecutor = executor
        boundAnalyzer = analyzer
    }

    /** Hands [frame] to the analyzer on its executor (the stand-in camera's frame delivery). */
    fun deliver(frame: ImageProxy) {
        boundExecutor?.execute { boundAnalyzer?.analyze(frame) }
    }

    class Builder {
        fun setTargetResolution(size: Size) = this
        fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

interface ImageInfo {
    val rotationDegrees: Int
}

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
}

/** A frame of the stand-in camera: what is in view ([scene], e.g. a printed code). */
class SceneImage(val scene: String) : Image() {
    override fun getFormat() = 35 // YUV_420_888
    override fun getWidth() = 1280
    override fun getHeight() = 720
    override fun getTimestamp() = System.nanoTime()
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun close() {}
}
