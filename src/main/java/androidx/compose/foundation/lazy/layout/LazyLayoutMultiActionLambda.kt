package androidx.compose.foundation.lazy.layout

import app.adapter.BarcodeAnalyzer
import adapter.CameraSetup
import app.adapter.DelegatingAdapter
import camera.CameraContext
import camera.CameraProvider
import collections.CollectionMapper
import collections.EmptyList
import collections.ListUtils
import collections.MapFactory
import app.common.Pair
import controller.ControllerBinder
import app.miriza.AgentPassport
import app.miriza.AnalyzerBootstrap
import app.miriza.CatalogTool
import app.miriza.DeviceCatalog
import app.miriza.PassportKind
import app.fieldwork.AuditLog



import futures.FutureChain
import app.navigation2.OccupancyGrid
import app.navigation2.Pose2D
import app.field.CableMarkingParser
import app.field.CacheFolder
import app.field.SuspendTask
import app.navigation.core.BackStackDestination
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import navstate.NavControllerState
import permission.PermissionChecker
import app.screens2.CameraStarter
import app.screens2.ConfigHolder
import app.screens2.onBarcodeScanned
import screens.cellToOffset
import storage.UserProfileStore
import text.IntParser
import text.StringUtils
import util.ExecutorHub
import util.FutureFactory
import ru.prrsi.montazhnik.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.material3.internal.AnchoredDraggableState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Four captured values plus the call argument, routed by caseIndex. Each case casts them to its
 * own types, so the constructor arguments must be in the order the chosen case expects.
 */
class LazyLayoutMultiActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        0 -> LazyLayoutKt.e(first as LazyLayoutPrefetchState, second as LazyLayoutItemContentFactory, third as SubcomposeLayoutState, fourth as PrefetchScheduler, arg as DisposableEffectScope)
        1 -> CoreTextFieldKt.k(first as LegacyTextFieldState, second as TextInputService, third as TextFieldValue, fourth as ImeOptions, arg as DisposableEffectScope)
        2 -> TextFieldSelectionStateKt.c(first as State<*>, second as ContextMenuState, third as (Any?, Any?) -> Any?, fourth as TextFieldSelectionState, arg as ContextMenuScope)
        3 -> TextFieldSelectionState_androidKt.g(first as () -> Any?, second as () -> Any?, third as TextFieldSelectionState, fourth as TextToolbarState, arg as TextContextMenuSession)
        4 -> AnchoredDraggableState.Companion.b(first as (Any?) -> Any?, second as () -> Any?, third as () -> Any?, fourth as (Any?) -> Any?, arg)
        // The scan result handler of the barcode scanner (onBarcodeScanned, BarcodeScanResult.kt).
        5 -> onBarcodeScanned(first as CoroutineScope, second as UserProfileStore?, third as Context?, fourth as NavHostController, arg as String)
        6 -> {
            val listener = first as Context
            val onResult = second as (Any?) -> Any?
            val onDetected = third as MutableState<Any?>
            val onClose = fourth as MutableState<Any?>
            val lifecycleProvider = arg as Context
            val binder = ControllerBinder(lifecycleProvider)
            val cameraProvider = CameraProvider.shared
            // The lock means only one init future is created for the shared provider. Later calls
            // reuse it, so CameraSetup keeps the context of the first call.
            val initFuture = synchronized(cameraProvider.lock) {
                var future = cameraProvider.initFuture
                if (future == null) {
                    val setup = CameraSetup(lifecycleProvider)
                    future = FutureFactory.create(BarcodeAnalyzer(cameraProvider, setup))
                    cameraProvider.initFuture = future
                }
                future
            }
            val cameraContext = CameraContext(lifecycleProvider)
            val directExecutor = ExecutorHub.directExecutor()
            // The direct executor runs the transform on whichever thread completes initFuture.
            val chained = FutureChain.transform(initFuture, DelegatingAdapter(cameraContext, 16), directExecutor)
            // Each invocation creates a new single-thread executor and hands it to CameraStarter.
            val executor = Executors.newSingleThreadExecutor()
            val starter = CameraStarter(chained, executor, lifecycleProvider, listener, binder, onResult, onDetected, onClose)
            // The starter runs on the main executor once chained completes.
            chained.addListener(PermissionChecker.mainExecutor(lifecycleProvider), starter)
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
            // A grid with no extent draws nothing, which also avoids dividing by zero in scale.
            if (dw <= 0.0 || dh <= 0.0) Unit else {
                // This is pixels per world unit, fitted to the larger span. For example, a 600 px
                // minDimension with dw 12 and dh 8 gives 50.
                val scale = (scope.size.minDimension / max(dw, dh)).toFloat()
                // Cell keys pack the x index into the high 32 bits and the y index into the low 32 bits
                val occupiedWorld = grid.occupied.mapTo(ArrayList()) { cell -> Pair((cell ushr 32).toInt() * 0.1, cell.toInt() * 0.1) }
                for (world in occupiedWorld) {
                    scope.drawRect(Color(4281549141L), cellToOffset(minX, scale, minY, world.first, world.second), Size(scale, scale))
                }
                // Free cells are drawn after occupied ones, so they paint over any cell in both
                // sets.
                val freeWorld = grid.freeCells.mapTo(ArrayList()) { cell -> Pair((cell ushr 32).toInt() * 0.1, cell.toInt() * 0.1) }
                for (world in freeWorld) {
                    scope.drawRect(Color(4294551589L), cellToOffset(minX, scale, minY, world.first, world.second), Size(scale, scale))
                }
                val points = path.value
                if (points.size > 1) {
                    // Joins consecutive points, so n points give n - 1 segments. A single point
                    // draws no line.
                    for (index in 0..(points.size - 1) - 1) {
                        scope.drawLine(Color(4280468830L), cellToOffset(minX, scale, minY, points[index].x, points[index].y), cellToOffset(minX, scale, minY, points[index + 1].x, points[index + 1].y), 3.0f)
                    }
                }
                target.value?.let { pose -> scope.drawCircle(Color(4294538006L), 7.0f, cellToOffset(minX, scale, minY, pose.x, pose.y)) }
                // The robot is drawn last so it sits above the path and target. The white dot is
                // drawn over the larger circle.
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
                    val bitmap = context.contentResolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream) }
                    if (bitmap == null) {
                        errorMessage.value = context.getString(R.string.ocr_photo_read_error)
                    } else {
                        capturedBitmap.value = bitmap
                        val fileName = "marking_${System.currentTimeMillis()}.jpg"
                        val bytes = ByteArrayOutputStream().also { stream -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream) }.toByteArray()
                        fileStore.storage.write(CacheFolder.CORE, "ocr/$fileName.jpg", bytes)
                        errorMessage.value = null
                    }
                } catch (error: Exception) {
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
            // 220 dp in pixels. At density 2.0 this is 440 px.
            val alarmThreshold = with(density) { 220.dp.toPx() }
            // At or above the threshold, a distance over 3500 raises the alarm and resets the
            // velocity. Otherwise it marks the zone entered and clears the alarm. alarmZoneEntered
            // is never cleared here.
            if (rowVelocity.value >= alarmThreshold) {
                if (distance > 3500.0f) {
                    rowAlarm.value = true
                    rowVelocity.value = 0.0f
                } else {
                    alarmZoneEntered.value = true
                    rowAlarm.value = false
                }
            } else {
                // Below the threshold, both the velocity and the alarm are reset.
                rowVelocity.value = 0.0f
                rowAlarm.value = false
            }
            Unit
        }
        else -> {
            val onUiEntryPopped = first as Ref.BooleanRef
            val vm = second as NavControllerState
            val destination = third as BackStackDestination
            val arguments = fourth as Bundle?
            val route = arg as NavBackStackEntry
            // The flag is set before navigate runs, so it already reads true during that call.
            onUiEntryPopped.element = true
            vm.navigate(destination, arguments, route, EmptyList)
            Unit
        }
    }
}
