package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import java.io.File

/**
 * Offscreen host of one activity's composition: an ImageComposeScene sized like the activity's
 * display, driven by hand (render a frame, send pointer events, read semantics, save PNGs).
 *
 * Coroutines: the scene runs on Dispatchers.Main.immediate, i.e. the Android main looper
 * (kotlinx-coroutines-android), so effects resume on the main thread like on a device. Compose's
 * delayed layout work goes through skiko's MainUIDispatcher, whose stand-in is that looper too.
 */
@OptIn(ExperimentalComposeUiApi::class)
class ComposeHost(
    val activity: ComponentActivity,
    val widthPx: Int,
    val heightPx: Int,
    val density: Float,
) : AutoCloseable {
    private var frameTimeNanos = 0L

    val scene: ImageComposeScene = ImageComposeScene(
        width = widthPx,
        height = heightPx,
        density = Density(density),
        coroutineContext = Dispatchers.Main.immediate,
    )

    fun setContent(content: @Composable () -> Unit) {
        current = this
        scene.setContent {
            CompositionLocalProvider(
                LocalContext provides activity,
                LocalLifecycleOwner provides activity,
                LocalViewModelStoreOwner provides activity,
                LocalNavigationEventDispatcherOwner provides activity,
            ) {
                content()
            }
        }
    }

    /** Renders one frame, advancing the frame clock by [advanceMillis]; the caller closes the image. */
    fun render(advanceMillis: Long = 16): Image {
        frameTimeNanos += advanceMillis * 1_000_000
        return scene.render(frameTimeNanos)
    }

    fun hasInvalidations(): Boolean = scene.hasInvalidations()

    /** A touch press + release at [position] (pixels). */
    fun tap(position: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, position, type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Release, position, type = PointerType.Touch)
    }

    /** All nodes of the merged semantics trees. */
    fun nodes(): List<SemanticsNode> =
        scene.semanticsOwners.flatMap { owner ->
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
            walk(owner.rootSemanticsNode)
            out
        }

    fun textOf(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

    fun allText(): List<String> = nodes().map(::textOf).filter { it.isNotEmpty() }

    /** Bounds (pixels, in the scene) of the first node whose text is [text], else contains it (else icon description). */
    fun boundsOfText(text: String): Rect? = (nodes().firstOrNull { textOf(it) == text } ?: nodes().firstOrNull { textOf(it).contains(text) }
        ?: nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it.contains(text) } })?.boundsInRoot

    /** Taps the centre of the first node whose text contains [text]; false if there is none. */
    fun tapText(text: String): Boolean {
        val bounds = boundsOfText(text) ?: return false
        tap(bounds.center)
        return true
    }

    fun writePng(file: File): File {
        val data = render(0).use { it.encodeToData(EncodedImageFormat.PNG) } ?: error("PNG encoding failed")
        file.parentFile?.mkdirs()
        file.writeBytes(data.bytes)
        return file
    }

    override fun close() = scene.close()

    companion object {
        /** The host that last set its content: the activity on screen. */
        var current: ComposeHost? = null
            private set

        fun forActivity(activity: ComponentActivity): ComposeHost {
            val dm = activity.resources.displayMetrics
            return ComposeHost(activity, dm.widthPixels, dm.heightPixels, dm.density)
        }
    }
}
