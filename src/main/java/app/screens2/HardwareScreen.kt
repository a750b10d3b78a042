/*
 * Builds a hardware checklist screen that reads device facts (model, OS, RAM, storage, display,
 * radios, sensors, camera, NPU) once on a background thread and shows each one as a row marked
 * pass, fail, info or manual. `HardwareScreen` fills a `ReportItem` list inside `produceState` and
 * derives one overall status from it for the NPU card. A button on that card reruns the NPU
 * benchmark separately, and a local-model card appears only when the model file already exists.
 * `HwRow` turns each item's `CheckResult` into a coloured short tag beside its label and value.
 */
package app.screens2

import android.app.ActivityManager
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Build
import android.os.StatFs
import android.view.WindowManager
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.prrsi.montazhnik.R
import java.io.File
import app.miriza.CheckResult
import app.miriza.ContextHolder
import app.miriza.NpuBenchmark
import app.miriza.ReportItem

@Composable
fun HardwareScreen(onBack: () -> Unit) {
    // The application context is used, so the checks and the benchmark never hold the hosting
    // Activity; `holder` is created once per composition and its context feeds every check below.
    val ctx = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    val holder = remember { ContextHolder(ctx) }

    // produceState has no keys, so every hardware check runs once, off the main thread, for this
    // composition's lifetime and is not refreshed.
    val items by produceState(initialValue = emptyList<ReportItem>()) {
        // `buildList` keeps insertion order, so the order of the `add` calls below is the order of
        // the rows on screen.
        value = withContext(Dispatchers.IO) { buildList {
            val c = holder.context
            val pm: PackageManager = c.packageManager

            add(
                ReportItem(
                    c.getString(R.string.hwq_model),
                    "${Build.MANUFACTURER} ${Build.MODEL}",
                    CheckResult.INFO
                )
            )

            add(
                ReportItem(
                    c.getString(R.string.hwq_os),
                    "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
                    CheckResult.INFO
                )
            )
            // Shows the same text as the OS row, but it passes only from API level 35
            // (`VANILLA_ICE_CREAM`) upward and fails on anything older.
            add(
                ReportItem(
                    c.getString(R.string.hwq_android15),
                    "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
                        CheckResult.PASS else CheckResult.FAIL
                )
            )

            val am = c.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            // RAM is measured in binary gigabytes, unlike storage below. For example, `totalMem`
            // of 7_516_192_768 bytes gives exactly 7.0, which passes; any smaller total fails.
            val ramGb = mi.totalMem / 1024.0 / 1024.0 / 1024.0
            add(
                ReportItem(
                    c.getString(R.string.hwq_ram),
                    "%.1f ГБ".format(ramGb),
                    if (ramGb >= 7.0) CheckResult.PASS else CheckResult.FAIL
                )
            )

            // `StatFs` reports on the filesystem that holds the app's private files directory, not
            // on any external or removable storage.
            val stat = StatFs(c.filesDir.absolutePath)
            // Measures the filesystem that holds filesDir, in the decimal gigabytes storage is sold
            // in. For example, 256_000_000_000 bytes gives 256 and passes the 250 threshold.
            val totalGb = stat.totalBytes / 1000.0 / 1000.0 / 1000.0
            add(
                ReportItem(
                    c.getString(R.string.hwq_storage),
                    "%.0f ГБ (UFS/eMMC не определяется)".format(totalGb),
                    if (totalGb >= 250.0) CheckResult.PASS else CheckResult.FAIL
                )
            )

            // The safe cast and nullable chain let a missing `WindowManager` or display fall
            // through. The row then shows "0x0 · 0 Гц", because `Point` stays at zero and `hz`
            // defaults to 0f.
            val wm = c.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            val display = wm?.defaultDisplay
            val hz = display?.refreshRate ?: 0f
            val sizeStr = Point().let { p ->
                display?.getSize(p)
                "${p.x}x${p.y} · ${"%.0f".format(hz)} Гц"
            }
            // This row can never fail: 120 Hz or more passes, and anything lower, including the 0
            // Hz fallback, is only informational.
            add(
                ReportItem(
                    c.getString(R.string.hwq_screen),
                    sizeStr,
                    if (hz >= 120f) CheckResult.PASS else CheckResult.INFO
                )
            )

            // Wi-Fi Aware (NAN) is only queried from API 26 up; below that it counts as absent.
            // The row's result depends on NAN alone, and Wi-Fi Direct is shown but never affects
            // pass or fail.
            val wifiAware =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        pm.hasSystemFeature(PackageManager.FEATURE_WIFI_AWARE)
            val wifiDirect = pm.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)
            add(
                ReportItem(
                    c.getString(R.string.hwq_wifi),
                    "NAN: ${if (wifiAware) "да" else "нет"} · Direct: ${if (wifiDirect) "да" else "нет"}",
                    if (wifiAware) CheckResult.PASS else CheckResult.FAIL
                )
            )

            // Bluetooth LE Coded PHY (дальний радиус).
            val bm = c.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
            val adapter = bm?.adapter
            val hasLe = pm.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            val codedPhy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A null adapter gives false through the `== true` comparison, and any exception
                // thrown by the query is caught and also treated as "not supported".
                runCatching { adapter?.isLeCodedPhySupported == true }.getOrDefault(false)
            } else false
            add(
                ReportItem(
                    c.getString(R.string.hwq_bt),
                    "LE: ${if (hasLe) "да" else "нет"} · Coded PHY (LR): ${if (codedPhy) "да" else "нет"}",
                    if (codedPhy) CheckResult.PASS else CheckResult.INFO
                )
            )

            // GPS / GNSS L1/L5.
            val gps = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
            // Having GPS only yields INFO, because L1/L5 support is not checked. Lacking GPS
            // entirely is a FAIL.
            add(
                ReportItem(
                    c.getString(R.string.hwq_gps),
                    if (gps) "GPS есть (L1/L5 — см. спецификацию)" else "GPS не найден",
                    if (gps) CheckResult.INFO else CheckResult.FAIL
                )
            )

            // Барометр.
            val sm = c.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // `getDefaultSensor` returns null when the device has no pressure sensor, so a null
            // result means no barometer.
            val baro = sm.getDefaultSensor(Sensor.TYPE_PRESSURE) != null
            add(
                ReportItem(
                    c.getString(R.string.hwq_sensors),
                    "Барометр: ${if (baro) "есть" else "нет"}",
                    if (baro) CheckResult.PASS else CheckResult.INFO
                )
            )

            // Камера ≥ 13 Мп.
            val camResult = try {
                val cm = c.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // Takes the first back-facing camera in `cameraIdList` order. Other back cameras,
                // which may have larger sensors, are never examined.
                val backId = cm.cameraIdList.firstOrNull { id ->
                    val ch = cm.getCameraCharacteristics(id)
                    ch.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
                }
                if (backId == null) {
                    ReportItem(
                        c.getString(R.string.hwq_camera),
                        "Камера не найдена",
                        CheckResult.INFO
                    )
                } else {
                    val ch = cm.getCameraCharacteristics(backId)
                    val px = ch.get(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE)
                    // Megapixels come from the full pixel array. For example, 4160×3120 =
                    // 12_979_200 pixels gives 12.98: the row displays "13" through `%.0f`, yet it
                    // does not pass the 13.0 threshold.
                    val mp = if (px != null) (px.width * px.height) / 1_000_000.0 else 0.0
                    val flash = ch.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) ?: false
                    val caps = ch.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) ?: intArrayOf()
                    // A depth-output capability is what the row reports as LiDAR/ToF.
                    // `IntArray.contains` does a linear scan of the capability list.
                    val depth = CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT in caps
                    ReportItem(
                        c.getString(R.string.hwq_camera),
                        "%s Мп · вспышка: %s · LiDAR/ToF: %s".format(
                            "%.0f".format(mp), if (flash) "да" else "нет", if (depth) "да" else "нет"
                        ),
                        if (mp >= 13.0 && flash && depth) CheckResult.PASS else CheckResult.INFO
                    )
                }
            } catch (e: Exception) {
                // Any exception while listing cameras or reading their characteristics becomes a
                // single INFO row instead of aborting the whole checklist.
                ReportItem(c.getString(R.string.hwq_camera), "Ошибка чтения камеры", CheckResult.INFO)
            }
            add(camResult)

            // Корпус / климат.
            add(
                ReportItem(
                    c.getString(R.string.hwq_body),
                    "IP65/IP67 · MIL-STD-810H · падение 1.5 м · −20…+60 °C",
                    CheckResult.MANUAL
                )
            )

            // NPU: on-device бенчмарк.
            val npu = NpuBenchmark.benchmarkNpu(c)
            // Maps the benchmark result to a status. `ok` means PASS; `judged` without `ok` means
            // FAIL; a result that was not judged at all needs manual review.
            add(
                ReportItem(
                    c.getString(R.string.hwq_npu),
                    npu.label,
                    when { npu.ok -> CheckResult.PASS; npu.judged -> CheckResult.FAIL; else -> CheckResult.MANUAL }
                )
            )
            add(
                ReportItem(
                    c.getString(R.string.hwq_ptt),
                    "Физическая кнопка PTT, горячая замена батареи, Power Delivery 45 Вт",
                    CheckResult.MANUAL
                )
            )
        } }
    }

    // Recomputed whenever `items` changes. An item labelled exactly "NPU" (case-insensitive)
    // decides the result if it passed or failed. Otherwise any FAIL wins over any PASS, and a list
    // with neither, including the initial empty one, gives MANUAL.
    val status = remember(items) {
        val npu = items.firstOrNull { it.label.equals("NPU", ignoreCase = true) }
        when {
            npu?.status == CheckResult.PASS -> CheckResult.PASS
            npu?.status == CheckResult.FAIL -> CheckResult.FAIL
            items.any { it.status == CheckResult.FAIL } -> CheckResult.FAIL
            items.any { it.status == CheckResult.PASS } -> CheckResult.PASS
            else -> CheckResult.MANUAL
        }
    }

    // `npuBusy` disables the button while a run is in flight, so taps cannot start overlapping
    // benchmarks. `npuResult` holds the text of the last button-triggered run.
    var npuBusy by remember { mutableStateOf(false) }
    var npuResult by remember { mutableStateOf("") }
    // Есть ли локальная LLM-модель filesDir/llm/model.bin.
    var hasModel by remember {
        // The file check runs only on first composition. A model file added later is not noticed
        // until this state is created again.
        mutableStateOf(File(File(ctx.filesDir, "llm"), "model.bin").exists())
    }
    var dlUrl by remember { mutableStateOf<String?>(null) }
    var dlStatus by remember { mutableStateOf<String?>(null) }

    Scaffold(
        topBar = {
            CommonTopBar(
                title = stringResource(R.string.hwq_title),
                onBack = onBack
            )
        },
        content = { inner: PaddingValues ->
            LazyColumn(
                Modifier
                    .padding(inner)
                    .fillMaxSize()
            ) {
                item {
                    Text(
                        ctx.getString(R.string.hwq_intro),
                        fontSize = 13.sp,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
                // NPU-бенчмарк по кнопке.
                item {
                    ReportCard(
                        title = ctx.getString(R.string.hwq_npu),
                        status = status
                    ) {
                        Text(
                            ctx.getString(R.string.hwq_npu_desc),
                            fontSize = 11.5.sp,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        Spacer(Modifier.height(6.dp))
                        // Clearing `npuResult` hides the previous outcome while the new run is in
                        // progress. The `finally` block re-enables the button whether the run
                        // succeeds or throws.
                        Button(
                            onClick = {
                                npuBusy = true; npuResult = ""
                                scope.launch {
                                    try {
                                        // This rerun is independent of the checklist. Its label
                                        // appears only as text under the button and never changes
                                        // `items` or the card's `status`.
                                        val r = withContext(Dispatchers.IO) { NpuBenchmark.benchmarkNpu(ctx) }
                                        npuResult = r.label
                                    } catch (e: Throwable) {
                                        // `Throwable` is caught, so errors as well as exceptions
                                        // from the benchmark end up as the failure text instead of
                                        // propagating out of the coroutine.
                                        npuResult = ctx.getString(R.string.reset_fail)
                                    } finally {
                                        npuBusy = false
                                    }
                                }
                            },
                            enabled = !npuBusy,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(
                                if (npuBusy) ctx.getString(R.string.hwq_npu_running)
                                else ctx.getString(R.string.hwq_npu_run)
                            )
                        }
                        if (npuResult.isNotEmpty()) {
                            Spacer(Modifier.height(6.dp))
                            Text(npuResult, fontSize = 12.sp)
                        }
                    }
                }
                // Локальная языковая модель: только если model.bin на месте.
                if (hasModel) {
                    item {
                        app.ui.LocalLlmCard(
                            ctx = ctx,
                            downloadUrl = dlUrl,
                            downloadStatus = dlStatus,
                        )
                    }
                }
                // Checklist rows come after the intro, the NPU card and the optional model card.
                // They only appear once `produceState` replaces its empty initial list.
                items(items.size) { idx -> HwRow(items[idx]) }
            }
        }
    )
}

/**
 * Renders one checklist entry as a card with its label and value on the left and a coloured status
 * tag on the right.
 */
@Composable
fun HwRow(item: ReportItem) {
    // Цвет и короткая метка по результату проверки.
    val (color, tag) = when (item.status) {
        CheckResult.PASS ->
            MaterialTheme.colorScheme.primary to stringResource(R.string.hwq_pass_short)
        CheckResult.FAIL ->
            MaterialTheme.colorScheme.error to stringResource(R.string.hwq_fail_short)
        CheckResult.MANUAL ->
            MaterialTheme.colorScheme.onSurfaceVariant to stringResource(R.string.hwq_manual_short)
        // INFO and MANUAL share the same muted colour and differ only in their tag text. Only PASS
        // and FAIL get distinct theme colours.
        CheckResult.INFO ->
            MaterialTheme.colorScheme.onSurfaceVariant to stringResource(R.string.hwq_info_short)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(
            Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // `weight(1f)` gives the text column all the width that the tag does not need, which
            // keeps the tag aligned at the right edge.
            Column(Modifier.weight(1f)) {
                Text(item.label, fontSize = 13.sp)
                Text(
                    item.value,
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Text(tag, color = color, fontSize = 12.sp)
        }
    }
}
