package androidx.camera.view

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

/* Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not on Maven Central): a view with a surface provider. */
class PreviewView(context: Context) : FrameLayout(context) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {
        override fun onSurfaceRequested(request: Any) {}
    }
}
