/*
 * Packs four captured values and a kind number into one-argument callbacks for a barcode scan
 * result, a camera preview factory, a map drawing pass, a photo import and a row alarm check. Each
 * invoke casts the captured values and its argument to the types its kind expects, then either
 * returns a view or updates the passed MutableState holders in place.
 */
package androidx.compose.foundation.lazy.layout

import app.common.Pair



import app.navigation2.OccupancyGrid
import app.navigation2.Pose2D
import app.field.CableMarkingParser
import app.field.CacheFolder
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.screens2.CameraStarter
import app.screens2.onBarcodeScanned
import app.screens2.worldToOffset as cellToOffset
import storage.UserProfileStore
import ru.prrsi.montazhnik.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope

class LazyLayoutMultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    // Kinds 0 to 4 (minified Compose lazy-layout, text-field and anchored-drag internals) and the
    // else branch (navigation's navigate-and-add-entry callback) are dropped: no app code selects
    // them (README). Any other kind is refused.
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // The scan result handler of the barcode scanner (onBarcodeScanned, BarcodeScanResult.kt).
        5 -> onBarcodeScanned(first as CoroutineScope, second as UserProfileStore?, third as Context?, fourth as NavHostController, arg as String)
        6 -> {
            val listener = first as Context
            val onResult = second as (String) -> Unit
            val onDetected = third as MutableState<Any?>
            val onClose = fourth as MutableState<String>
            val lifecycleProvider = arg as Context
            // The preview view is built on the argument's Context and returned at once; the camera
            // is bound to it later, once the provider future completes.
            val binder = PreviewView(lifecycleProvider)
            // The first commit inlined CameraX's ProcessCameraProvider.getInstance (its shared
            // provider's init future, transformed on a direct executor) here.
            val chained = ProcessCameraProvider.getInstance(lifecycleProvider)
            val executor = Executors.newSingleThreadExecutor()
            val starter = CameraStarter(chained, executor, lifecycleProvider, listener, binder, onResult, onDetected, onClose)
            // CameraStarter runs as the future's listener on the main thread, so it only sees a
            // completed provider.
            chained.addListener(starter, ContextCompat.getMainExecutor(lifecycleProvider))
            binder
        }
        7 -> {
            val grid = first as OccupancyGrid
            val path = second as MutableState<List<Pose2D>>
            val target = third as MutableState<Pose2D?>
            val robot = fourth as MutableState<Pose2D>
            val scope = arg as DrawScope
            val minX = grid.minX
            val minY = grid.minY
            val dw = grid.maxX - minX
            val dh = grid.maxY - minY
            // An empty or inverted bounding box skips all drawing, which also avoids dividing by a
            // zero span below.
            if (dw <= 0.0 || dh <= 0.0) Unit else {
                // The larger span is fitted to the canvas's shorter side: a 400 by 300 canvas with
                // spans 20 and 10 gives 300 / 20 = 15 pixels per unit, which is also each cell's
                // square side.
                val scale = (scope.size.minDimension / max(dw, dh)).toFloat()
                // Cell keys pack the x index into the high 32 bits and the y index into the low 32 bits
                val occupiedWorld = grid.occupied.mapTo(ArrayList()) { cell -> Pair((cell ushr 32).toInt() * 0.1, cell.toInt() * 0.1) }
                for (world in occupiedWorld) {
                    scope.drawRect(Color(4281549141L), cellToOffset(minX, scale, minY, world.first, world.second), Size(scale, scale))
                }
                // Obstacle cells are drawn after occupied ones, so they paint over any cell in both
                // sets.
                val obstacleWorld = grid.obstacleCells.mapTo(ArrayList()) { cell -> Pair((cell ushr 32).toInt() * 0.1, cell.toInt() * 0.1) }
                for (world in obstacleWorld) {
                    scope.drawRect(Color(4294551589L), cellToOffset(minX, scale, minY, world.first, world.second), Size(scale, scale))
                }
                val points = path.value
                if (points.size > 1) {
                    // The range stops one short of the last point so points[index + 1] stays in
                    // bounds; four points give three segments.
                    for (index in 0..(points.size - 1) - 1) {
                        scope.drawLine(Color(4280468830L), cellToOffset(minX, scale, minY, points[index].x, points[index].y), cellToOffset(minX, scale, minY, points[index + 1].x, points[index + 1].y), 3.0f)
                    }
                }
                target.value?.let { pose -> scope.drawCircle(Color(4294538006L), 7.0f, cellToOffset(minX, scale, minY, pose.x, pose.y)) }
                // The robot marker is drawn last, a white dot over a larger circle, so it sits
                // above the path and target.
                val robotOffset = cellToOffset(minX, scale, minY, robot.value.x, robot.value.y)
                scope.drawCircle(Color(4281908728L), 8.0f, robotOffset)
                scope.drawCircle(Color.White, 3.0f, robotOffset)
                Unit
            }
        }
        8 -> {
            val context = first as Context
            val fileStore = second as CableMarkingParser
            val capturedBitmap = third as MutableState<Bitmap?>
            val errorMessage = fourth as MutableState<String?>
            val uri = arg as Uri?
            if (uri == null) Unit else {
                try {
                    // A null stream or an undecodable file yields a null bitmap and the read error
                    // message rather than an exception.
                    val bitmap = context.contentResolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream) }
                    if (bitmap == null) {
                        errorMessage.value = context.getString(R.string.ocr_photo_read_error)
                    } else {
                        // The preview state is set before the JPEG write, so if writing throws,
                        // the bitmap stays shown while the catch sets the error text.
                        capturedBitmap.value = bitmap
                        val fileName = "marking_${System.currentTimeMillis()}.jpg"
                        val bytes = ByteArrayOutputStream().also { stream -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream) }.toByteArray()
                        fileStore.fileStore.writeFile(CacheFolder.CORE, "ocr/$fileName.jpg", bytes)
                        errorMessage.value = null
                    }
                } catch (error: Exception) {
                    // An exception with no message still produces the error string, filled with an
                    // empty string.
                    errorMessage.value = context.getString(R.string.ocr_photo_error, error.message ?: "")
                }
                Unit
            }
        }
        9 -> {
            val density = first as Density
            val rowVelocity = second as MutableState<Float>
            val rowAlarm = third as MutableState<Boolean>
            val alarmZoneEntered = fourth as MutableState<Boolean>
            val distance = arg as Float
            // The threshold is 220 dp in pixels for the given density, e.g. 440 at density 2.0.
            val alarmThreshold = with(density) { 220.dp.toPx() }
            // At or above the threshold, a distance over 3500 raises the alarm and resets the
            // velocity, while a shorter distance marks the zone as entered, clears the alarm and
            // keeps the velocity; below it, velocity and alarm are both reset.
            if (rowVelocity.value >= alarmThreshold) {
                if (distance > 3500.0f) {
                    rowAlarm.value = true
                    rowVelocity.value = 0.0f
                } else {
                    alarmZoneEntered.value = true
                    rowAlarm.value = false
                }
            } else {
                rowVelocity.value = 0.0f
                rowAlarm.value = false
            }
            Unit
        }
        else -> throw IllegalArgumentException("kind $caseIndex")
    }
}
