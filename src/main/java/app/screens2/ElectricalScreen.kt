/*
 * Lays out the electrical-safety screen as a scrolling column of titled cards, each holding a
 * button and a result line. ElectricalScreen creates the calculators and all state holders once,
 * then passes them to ElectricalContent, which puts each card in an ElectCard and hands it its
 * calculator and state. Check cards read a result and write it into their state, and recomposition
 * then shows the text under the button. The state holders are typed MutableState<*> along the way,
 * so each card casts its holder before writing to it. The triangle card is the only one with two
 * holders: a Boolean verdict flag and a message.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import calc.ElectricalCalculator
import calc.MeasurementCalculator
import calc.MeterCalculator
import ru.prrsi.montazhnik.R

/**
 * Makes a full-width card with 14dp rounded corners, the surface colour and 1dp elevation, and
 * lets ElectCardLambda draw the title with the content below it.
 */
@Composable
fun ElectCard(title: String, content: @Composable () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface), elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)) { ElectCardLambda(title, content).lambdaInvoke() }
}

/**
 * Owns the screen's state: every holder is created here and only passed down, so the cards keep
 * their results across recompositions but start blank each time the screen enters composition.
 */
@Composable
fun ElectricalScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // remember keeps these instances across recompositions, so the check, meter and instrument
    // calculators are created once per time this screen enters composition.
    val apiClient = remember { ElectricalCalculator() }
    val authRepository = remember { MeterCalculator() }
    val instrumentViewModel = remember { MeasurementCalculator() }
    // Holder names do not match the cards they feed; the call below pairs them by position, e.g.
    // selectedClasses feeds the insulation card, showWelcome the megger card and plateConfigs the
    // sign card.
    val selectedClasses = remember { mutableStateOf(null as String?) }
    val selectedInstrument = remember { mutableStateOf(null as String?) }
    // loggedIn is the only Boolean holder and becomes the triangle card's pass flag; showAddCard,
    // passed after it, becomes the triangle message.
    val loggedIn = remember { mutableStateOf(false) }
    val showAddCard = remember { mutableStateOf(null as String?) }
    val activeCards = remember { mutableStateOf(null as String?) }
    val existingCards = remember { mutableStateOf(null as String?) }
    val equipmentModels = remember { mutableStateOf(null as String?) }
    val showWelcome = remember { mutableStateOf(null as String?) }
    val accountPlates = remember { mutableStateOf(null as String?) }
    val selectedClassesPerTab = remember { mutableStateOf(null as String?) }
    val equipmentForClasses = remember { mutableStateOf(null as String?) }
    val plateConfigs = remember { mutableStateOf(null as String?) }
    // ElectricalContent gets every state holder so it can read and update screen state; onBack
    // reaches only the top bar.
    Scaffold(topBar = { CommonTopBar(ChecklistLambdas.lambda1, ChecklistLambdas.lambda2, onBack) }, content = { innerPadding -> ElectricalContent(innerPadding, apiClient, selectedClasses, selectedInstrument, loggedIn, showAddCard, authRepository, activeCards, existingCards, equipmentModels, instrumentViewModel, showWelcome, accountPlates, selectedClassesPerTab, equipmentForClasses, plateConfigs) })
}

/**
 * Parameter order must match the call in ElectricalScreen, because every state parameter has the
 * same type and a swapped argument would still compile.
 */
@Composable
fun ElectricalContent(
    innerPadding: PaddingValues,
    calculator: ElectricalCalculator,
    isoState: MutableState<*>,
    dropState: MutableState<*>,
    triangleFirstState: MutableState<*>,
    triangleSecondState: MutableState<*>,
    meterCalculator: MeterCalculator,
    meterState: MutableState<*>,
    arcState: MutableState<*>,
    heatState: MutableState<*>,
    measurementCalculator: MeasurementCalculator,
    meggerState: MutableState<*>,
    unvState: MutableState<*>,
    microState: MutableState<*>,
    thermalState: MutableState<*>,
    signState: MutableState<*>
) {
    // innerPadding is applied before verticalScroll so the content stays clear of the top bar,
    // while the 20dp padding after it scrolls along with the cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The third argument selects the calculation inside ElectricalButtonsContent. It is not the
        // card's position: arc uses 2 and heat uses 3 although the triangle and meter cards
        // come between them.
        ElectCard(stringResource(R.string.elec_iso_title)) { ElectricalButtonsContent(calculator, isoState as MutableState<String?>, 0)() }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_drop_title)) { ElectricalButtonsContent(calculator, dropState as MutableState<String?>, 1)() }
        Spacer(Modifier.height(12.dp))
        // Both holders go in uncast, and TriangleContent casts them itself when the button is
        // pressed.
        ElectCard(stringResource(R.string.elec_triangle_title)) {
            TriangleContent(calculator, triangleFirstState, triangleSecondState)
        }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_meter_title)) { MeterContent(meterCalculator, meterState) }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_arc_title)) { ElectricalButtonsContent(calculator, arcState as MutableState<String?>, 2)() }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_heat_title)) { ElectricalButtonsContent(calculator, heatState as MutableState<String?>, 3)() }
        // Index picks both the button label in MeasurementSectionContent and what
        // ElectricalButtonContent reads; the sign card uses 0 although it comes last.
        ElectCard(stringResource(R.string.elec_megger_title)) {
            MeasurementSectionContent(measurementCalculator, meggerState, 1)
        }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_unv_title)) {
            MeasurementSectionContent(measurementCalculator, unvState, 2)
        }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_micro_title)) {
            MeasurementSectionContent(measurementCalculator, microState, 3)
        }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_thermal_title)) {
            MeasurementSectionContent(measurementCalculator, thermalState, 4)
        }
        Spacer(Modifier.height(12.dp))
        ElectCard(stringResource(R.string.elec_sign_title)) {
            MeasurementSectionContent(measurementCalculator, signState, 0)
        }
    }
}

/** Draws an electrical card's title and, under it, its content. */
class ElectCardLambda(private val title: String, private val content: @Composable () -> Unit) {
    /**
     * Pads the card body by 16dp, sets the title in semibold titleMedium and leaves an 8dp gap
     * before the caller's content.
     */
    @Composable
    fun lambdaInvoke() {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            content()
        }
    }
}

/** Labels of the four check buttons (insulation, voltage drop, arc, heating). */
object ElectricalScreenLabels {
    /**
     * Typed as RowScope composables so each can be passed straight into a Button content slot; the
     * text is resolved from string resources when composed.
     */
    val firstButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.elec_iso_check)) }
    val secondButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.elec_drop_check)) }
    val thirdButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.elec_arc_check)) }
    val fourthButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.elec_heat_check)) }
}

/**
 * The three-phase voltage-absence check ("power triangle" card): its button runs
 * confirmVoltageAbsence; [second] shows the verdict.
 */
@Composable
fun TriangleContent(calculator: ElectricalCalculator, first: MutableState<*>, second: MutableState<*>) {
    // The casts hold only if first holds a Boolean and second a String; second starts as null,
    // which is why the read below uses String?.
    @Suppress("UNCHECKED_CAST")
    Button(onClick = { confirmVoltageAbsence(first as MutableState<Boolean>, second as MutableState<String>) }, modifier = Modifier.fillMaxWidth()) {
        ScreenComposableLambda(1).invoke(this, currentComposer, 0)
    }
    (second.value as String?)?.let {
        Spacer(Modifier.height(6.dp))
        Text(it, color = if (first.value == true) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
    }
}

/** The meter card: "take reading" asks the meter reader. */
@Composable
fun MeterContent(meterCalculator: MeterCalculator, meterState: MutableState<*>) {
    // Whatever read() returns is stored as is, so a null result hides the reading line again.
    @Suppress("UNCHECKED_CAST")
    Button(onClick = { (meterState as MutableState<String?>).value = meterCalculator.read() }, modifier = Modifier.fillMaxWidth()) {
        ScreenComposableLambda(2).invoke(this, currentComposer, 0)
    }
    (meterState.value as String?)?.let { Spacer(Modifier.height(6.dp)); Text(it, style = MaterialTheme.typography.bodySmall) }
}

/** An instrument card: its button (ElectricalButtonContent) reads the instrument of [index]. */
@Composable
fun MeasurementSectionContent(calculator: MeasurementCalculator, state: MutableState<*>, index: Int) {
    // Any index other than 0 to 3, including the 4 used by the thermal card or a negative value,
    // gets the thermal label.
    val label = when (index) {
        0 -> R.string.elec_sign_check
        1 -> R.string.elec_megger_check
        2 -> R.string.elec_unv_check
        3 -> R.string.elec_micro_check
        else -> R.string.elec_thermal_check
    }
    @Suppress("UNCHECKED_CAST")
    ElectricalButtonContent(index, calculator, state as MutableState<String?>) { Text(stringResource(label)) }
}

/**
 * Three independent voltage-absence checks (ScreenActionDispatcher kind 12): only all three confirmed allow work;
 * [elected] and [checkResult] get the verdict.
 */
fun confirmVoltageAbsence(elected: MutableState<Boolean>, checkResult: MutableState<String>) {
    // Traced with zArr as given: entries 0 and 1 count and entry 2 does not, so confirmed ends at
    // 2, flag becomes false and the message reports 2/3 with work forbidden.
    var flag = true
    var i = 0
    val zArr = booleanArrayOf(true, true, false)
    // All three independent checks must be confirmed
    var confirmed = 0
    while (i < 3) {
        if (zArr[i]) {
            confirmed++
        }
        i++
    }
    // A single unconfirmed entry is enough to clear flag, so access is granted only when the count
    // reaches exactly 3.
    if (confirmed < 3) {
        flag = false
    }
    val str5 = if (flag) {
        "Напряжение отключено (3 независимые проверки). Допуск разрешён."
    } else {
        "Отсутствие напряжения подтверждено только $confirmed/3! Работы запрещены."
    }
    // Both holders are read by TriangleContent: the flag sets the text colour and the string is
    // the text itself.
    elected.value = flag
    checkResult.value = str5
}
