/*
 * Builds a passenger-facing car status screen in Compose from one EcuSnapshot. showPassengerScreen
 * turns the snapshot's readings into a list of StatusLine entries using fixed thresholds and
 * derives an overall verdict from the worst level in that list. It then renders the verdict, a
 * diagram and one card per line. drawCarDiagram receives each system's level through findSeverity,
 * which matches on the localized label text, so the labels used when building lines and when
 * calling the diagram must be identical for the same english flag. Alert state and the last seen
 * overall level are remembered across recompositions, and a side effect keyed on the overall level
 * plays the notification sound.
 */
@file:JvmName("CarStatusComposables")

package app.screens2

import android.media.RingtoneManager
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.diagnostics.ContentSlot
import app.diagnostics.EcuSnapshot
import app.diagnostics.LevelColors
import app.diagnostics.OverallStatus
import app.diagnostics.StatusLine
import ru.prrsi.montazhnik.R

/**
 * Shows a fixed-width legend of five colored dots beside a van picture. Each dot's color follows
 * the level of one system, and fireLevel picks which van drawable is shown.
 */
@Composable
fun drawCarDiagram(
    engineLevel: ContentSlot,
    oilLevel: ContentSlot,
    fuelLevel: ContentSlot,
    electricLevel: ContentSlot,
    brakeLevel: ContentSlot,
    fireLevel: Float,
    english: Boolean
) {
    // animateColorAsState makes the dot fade smoothly to the new level color whenever a level
    // changes, instead of jumping. Each call gets its own label so the animations stay separate.
    val engineColor by animateColorAsState(LevelColors.colorOf(engineLevel), label = "engine")
    val oilColor by animateColorAsState(LevelColors.colorOf(oilLevel), label = "oil")
    val fuelColor by animateColorAsState(LevelColors.colorOf(fuelLevel), label = "fuel")
    val electricColor by animateColorAsState(LevelColors.colorOf(electricLevel), label = "elec")
    val brakeColor by animateColorAsState(LevelColors.colorOf(brakeLevel), label = "brake")

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The legend column has a fixed 130dp width. The image below takes weight 1f, so it gets
        // whatever width is left in the row.
        Column(
            modifier = Modifier.width(130.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            drawLegendItem(engineColor, if (english) "Engine" else "Двигатель")
            drawLegendItem(oilColor, if (english) "Oil" else "Масло")
            drawLegendItem(fuelColor, if (english) "Fuel" else "Топливо")
            drawLegendItem(electricColor, if (english) "Battery" else "Батарея")
            drawLegendItem(brakeColor, if (english) "Brakes" else "Тормоза")
        }
        // Only the sign of fireLevel matters here. The screen passes the danger pulse alpha, which
        // is 0 unless the overall level is DANGER and otherwise stays between 0.35 and 0.85. So
        // the fire image appears exactly while the overall status is DANGER, e.g. 0.6 > 0 selects
        // van_fire.
        Image(
            painter = painterResource(
                if (fireLevel > 0f) R.drawable.van_fire else R.drawable.van_clean
            ),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentScale = ContentScale.Fit,
            alpha = 0.95f
        )
    }
}

/**
 * Draws one legend entry: a colored dot, an 8dp gap and a semibold label.
 */
@Composable
@JvmName("drawLegendItem")
fun drawLegendItem(color: Color, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The 18dp box with 2dp padding leaves a 14dp canvas. drawCircle with no radius uses half
        // the smaller side and centers the circle, so the dot fills that 14dp square.
        Box(
            modifier = Modifier.size(18.dp).padding(2.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawCircle(color = color)
            }
        }
        Spacer(Modifier.width(8.dp))
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Shows a hint when there is no snapshot. Otherwise it builds the status lines, the overall
 * verdict, the sound toggle, the summary card, the diagram and the per-system cards, in that order
 * top to bottom.
 */
@Composable
fun showPassengerScreen(ecu: EcuSnapshot?, english: Boolean) {
    // A null snapshot means nothing has been connected or chosen yet. The function shows a
    // centered prompt and returns before any state, effect or animation is created.
    if (ecu == null) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                text = if (english) {
                    "Tap «Connect» or pick a demo scenario to see the car state"
                } else {
                    "Нажмите «Подключить» или выберите сценарий в демо-режиме,\nчтобы увидеть состояние машины"
                },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
        return
    }

    // Always yields five lines in the order engine, oil, fuel, electric, brakes, plus a sixth
    // General line only when non-chassis codes exist. Any reading that is null falls through to
    // the GOOD branch of its system.
    val statuses = ecu.let { details ->
        val dtcCodes = details.dtcCodes
        val coolantTempC = details.coolantTempC
        val engineLoadPercent = details.engineLoadPercent
        val list = ArrayList<StatusLine>()
        val engineLabel = if (english) "Engine" else "Двигатель"
        list.add(
            run {
                // Branch order sets priority: coolant above 105 is DANGER, then coolant above 98
                // is ATTENTION, then load above 90 is ATTENTION. For coolant 100 with load 95 the
                // temperature message wins, and the heavy-load text is not shown. Both comparisons
                // are strict, so exactly 105 counts as ATTENTION and exactly 98 as GOOD.
                return@run if (coolantTempC != null && coolantTempC > 105) {
                    StatusLine(
                        engineLabel,
                        ContentSlot.DANGER,
                        if (english) {
                            "Engine overheated — stop the vehicle"
                        } else {
                            "Двигатель перегрелся — нужно остановиться"
                        },
                        "🌡️"
                    )
                } else if (coolantTempC != null && coolantTempC > 98) {
                    StatusLine(
                        engineLabel,
                        ContentSlot.ATTENTION,
                        if (english) {
                            "Engine is hotter than usual, watch the temperature"
                        } else {
                            "Двигатель горячее обычного, следите за температурой"
                        },
                        "🌡️"
                    )
                } else if (engineLoadPercent != null && engineLoadPercent > 90) {
                    StatusLine(
                        engineLabel,
                        ContentSlot.ATTENTION,
                        if (english) {
                            "Engine is working under heavy load"
                        } else {
                            "Двигатель работает с большой нагрузкой"
                        },
                        "⚙️"
                    )
                } else {
                    StatusLine(
                        engineLabel,
                        ContentSlot.GOOD,
                        if (english) "Engine is fine" else "Двигатель в порядке",
                        "✅"
                    )
                }
            }
        )
        val oilTempC = details.oilTempC
        val oilLabel = if (english) "Oil" else "Масло"
        // Oil temperature above 120 is DANGER and above 108 is ATTENTION; anything else or null is
        // GOOD. For example, 110 gives ATTENTION and 108 gives GOOD because the comparison is
        // strict.
        list.add(
            if (oilTempC != null && oilTempC > 120) {
                StatusLine(
                    oilLabel,
                    ContentSlot.DANGER,
                    if (english) {
                        "Oil overheated, the engine needs a rest"
                    } else {
                        "Масло перегрелось, двигателю нужен отдых"
                    },
                    "🛢️"
                )
            } else if (oilTempC != null && oilTempC > 108) {
                StatusLine(
                    oilLabel,
                    ContentSlot.ATTENTION,
                    if (english) {
                        "Oil is heating up, check the level soon"
                    } else {
                        "Масло греется, скоро проверьте уровень"
                    },
                    "🛢️"
                )
            } else {
                StatusLine(
                    oilLabel,
                    ContentSlot.GOOD,
                    if (english) "Oil level is normal" else "Уровень масла в норме",
                    "✅"
                )
            }
        )
        val fuelLevelPercent = details.fuelLevelPercent
        val fuelLabel = if (english) "Fuel" else "Топливо"
        // The fuel bounds are inclusive: 5 or less is DANGER and 15 or less is ATTENTION. So 15
        // gives ATTENTION and 16 gives GOOD.
        list.add(
            if (fuelLevelPercent != null && fuelLevelPercent <= 5) {
                StatusLine(
                    fuelLabel,
                    ContentSlot.DANGER,
                    if (english) {
                        "Fuel is almost out — refuel now"
                    } else {
                        "Бензин почти закончился — заправьтесь"
                    },
                    "⛽"
                )
            } else if (fuelLevelPercent != null && fuelLevelPercent <= 15) {
                StatusLine(
                    fuelLabel,
                    ContentSlot.ATTENTION,
                    if (english) {
                        "Fuel is running low, time to refuel"
                    } else {
                        "Скоро закончится бензин, пора на заправку"
                    },
                    "⛽"
                )
            } else {
                StatusLine(
                    fuelLabel,
                    ContentSlot.GOOD,
                    if (english) "Enough fuel" else "Бензина достаточно",
                    "✅"
                )
            }
        )
        val batteryVoltageV = details.batteryVoltageV
        val electricLabel = if (english) "Electric" else "Электрика"
        // Voltage below 11.5 is DANGER and below 12.5 is ATTENTION. Exactly 12.5 gives GOOD, and
        // 11.5 gives ATTENTION.
        list.add(
            if (batteryVoltageV != null && batteryVoltageV < 11.5f) {
                StatusLine(
                    electricLabel,
                    ContentSlot.DANGER,
                    if (english) {
                        "Battery is discharged — the car may not start"
                    } else {
                        "Батарея разряжена — машина может не завестись"
                    },
                    "🔋"
                )
            } else if (batteryVoltageV != null && batteryVoltageV < 12.5f) {
                StatusLine(
                    electricLabel,
                    ContentSlot.ATTENTION,
                    if (english) {
                        "Battery is weak, may need replacement soon"
                    } else {
                        "Батарея слабая, скоро может потребовать замены"
                    },
                    "🔋"
                )
            } else {
                StatusLine(
                    electricLabel,
                    ContentSlot.GOOD,
                    if (english) "Battery is fine" else "С батареей всё в порядке",
                    "✅"
                )
            }
        )
        // Only the first code that starts with "C" (a chassis code) is looked up. It just decides
        // between DANGER and GOOD and is not shown in the message.
        val brakeCode = dtcCodes.firstOrNull { code -> code.startsWith("C") }
        val brakeLabel = if (english) "Brakes" else "Тормоза"
        list.add(
            if (brakeCode != null) {
                StatusLine(
                    brakeLabel,
                    ContentSlot.DANGER,
                    if (english) {
                        "A brake system issue is reported — check at a service"
                    } else {
                        "Есть сигнал о проблеме с тормозами — проверьте в сервисе"
                    },
                    "🛑"
                )
            } else {
                StatusLine(
                    brakeLabel,
                    ContentSlot.GOOD,
                    if (english) "Brakes are fine" else "С тормозами всё в порядке",
                    "✅"
                )
            }
        )
        // All codes not starting with "C" collapse into one General ATTENTION line, whatever their
        // count. For example, two such codes still add only one line, and the codes themselves are
        // never shown.
        val others = dtcCodes.filter { !it.startsWith("C") }
        if (others.isNotEmpty()) {
            list.add(
                StatusLine(
                    if (english) "General" else "Общее",
                    ContentSlot.ATTENTION,
                    if (english) "The car reports a fault — worth showing to a mechanic" else "Машина сообщает о неполадке — стоит показать мастеру",
                    "🔧"
                )
            )
        }
        list
    }

    // The verdict is the worst level found in the list. Any DANGER line gives DANGER; otherwise
    // any ATTENTION line gives ATTENTION; otherwise it is GOOD. The title and subtitle come from
    // fixed text for each level.
    val overall = if (statuses.any { line -> line.level == ContentSlot.DANGER }) {
        OverallStatus(
            ContentSlot.DANGER,
            if (english) "Stop the vehicle" else "Остановитесь",
            if (english) "The car has a serious problem — stop and check" else "У машины серьёзная проблема — нужно остановиться и проверить"
        )
    } else if (statuses.any { line -> line.level == ContentSlot.ATTENTION }) {
        OverallStatus(
            ContentSlot.ATTENTION,
            if (english) "Some remarks" else "Есть замечания",
            if (english) "You can drive, but attention will be needed soon" else "Можно ехать, но скоро потребуется внимание"
        )
    } else {
        OverallStatus(
            ContentSlot.GOOD,
            if (english) "Car is fine" else "С машиной всё хорошо",
            if (english) "All systems are working normally" else "Все системы работают нормально"
        )
    }

    val overallLevel = overall.level
    // This one color tints the summary card background and its title text.
    val levelColor = LevelColors.colorOf(overallLevel)
    val context = LocalContext.current
    // The sound toggle starts on and keeps its value across recompositions, but only as long as
    // this composable stays in the composition.
    val alertsEnabled = remember { mutableStateOf(true) }
    // Starts as null, which marks that no overall level has been recorded yet for the effect
    // below.
    val previousOverallLevel = remember { mutableStateOf<ContentSlot?>(null) }

    // Sounds a notification when the overall level changes to a non-good one
    LaunchedEffect(overallLevel) {
        // The effect reruns only when overallLevel changes. On the first run the previous level is
        // null, so it only records the level and the first screen stays silent. After that, GOOD
        // to ATTENTION plays the sound, ATTENTION to DANGER plays it, and ATTENTION to GOOD does
        // not. getRingtone can return null, hence the safe call.
        val previousLevel = previousOverallLevel.value
        if (alertsEnabled.value && previousLevel != null && previousLevel != overall.level && overall.level != ContentSlot.GOOD) {
            RingtoneManager.getRingtone(
                context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )?.play()
        }
        // The level is stored after the comparison, so the next change is compared against this
        // one.
        previousOverallLevel.value = overall.level
    }

    // Alpha swings from 0.35 to 0.85 over 900ms and back, repeating forever, for as long as the
    // screen is shown.
    val pulseTransition = rememberInfiniteTransition(label = "pulse")
    val pulseAlpha = pulseTransition.animateFloat(
        initialValue = 0.35f,
        targetValue = 0.85f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 900),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulseAlpha"
    )
    // The pulse keeps running at all levels, but its value is used only in DANGER; otherwise 0 is
    // passed, which selects the clean van image.
    val dangerPulseAlpha = if (overallLevel == ContentSlot.DANGER) pulseAlpha.value else 0f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The sound toggle sits right-aligned above the cards. Turning it off only blocks future
        // sounds; it does not stop one that is already playing.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = if (english) "Sound alert" else "Звуковой сигнал",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp
            )
            Spacer(Modifier.width(8.dp))
            Switch(
                checked = alertsEnabled.value,
                onCheckedChange = { checked -> alertsEnabled.value = checked }
            )
        }

        // The summary card background is the level color at 14% alpha, so the bold title in the
        // full color stands out on it.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = levelColor.copy(alpha = 0.14f))
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                Text(
                    text = overall.title,
                    color = levelColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = overall.subtitle,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp
                )
            }
        }

        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
        ) {
            // These labels must equal the ones set when the lines were built, in the same
            // language. A mismatch would make findSeverity fall back to GOOD for that system. The
            // General line has no slot here.
            drawCarDiagram(
                findSeverity(if (english) "Engine" else "Двигатель", statuses),
                findSeverity(if (english) "Oil" else "Масло", statuses),
                findSeverity(if (english) "Fuel" else "Топливо", statuses),
                findSeverity(if (english) "Electric" else "Электрика", statuses),
                findSeverity(if (english) "Brakes" else "Тормоза", statuses),
                dangerPulseAlpha,
                english
            )
        }

        // One card per status line, in build order, so the General line, when present, is always
        // last.
        for (status in statuses) {
            val statusColor = LevelColors.colorOf(status.level)
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                colors = CardDefaults.cardColors(containerColor = statusColor.copy(alpha = 0.10f))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is an emoji string taken from the line and drawn as plain text.
                    Text(text = status.icon, fontSize = 22.sp)
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(
                            text = status.system,
                            color = statusColor,
                            fontWeight = FontWeight.SemiBold
                        )
                        Text(
                            text = status.phrase,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }

        Spacer(Modifier.height(4.dp))

        // A fixed centered footer in the chosen language, shown beneath the cards.
        Text(
            text = if (english) {
                "Data is read from the vehicle computer in real time"
            } else {
                "Данные читаются с бортового компьютера машины в реальном времени"
            },
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}

// Level of the first status line for the given system, GOOD when there is none
fun findSeverity(system: String, list: ArrayList<StatusLine>): ContentSlot {
    val items: List<StatusLine> = list
    // Matching is exact string equality on the label, so "Engine" never matches "Двигатель". When
    // several lines share a label, only the first one found counts.
    val firstOrNull: StatusLine? = items.firstOrNull { it.system == system }
    return firstOrNull?.level ?: ContentSlot.GOOD
}
