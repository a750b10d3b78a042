/*
 * Draws labelled rows of engine readings from one EcuSnapshot as a Compose content lambda that
 * takes a Composer and a changed-flags integer. The constructor fixes the language flag, the
 * snapshot and the variant. invoke picks a group: 0 is rpm, speed, load, throttle and timing; 1 is
 * three temperatures; 2 is intake pressure, MAF, fuel pressure and fuel level; anything else is
 * battery voltage. It passes each label and text to ObdComposables2.valueRow in that fixed order.
 * Each branch asks the composer whether to run, brackets its work with trace events and returns
 * Unit.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.diagnostics.EcuSnapshot;
import text.ComposeStateHelper;

import java.util.Arrays;

// Value rows of the OBD screen: each row renders "—" when the reading has no value for it.
// The variant selects which group of rows is drawn.
public final class ObdLabelsLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Values 0, 1 and 2 pick specific groups. Every other value, including a negative one, draws
     * only the battery row.
     */
    public final int variant;
    /**
     * True gives English labels and false gives Russian ones. Unit suffixes such as км/ч, кПа and
     * г/с are written into the code and do not follow this flag.
     */
    public final boolean $useEnglish;
    /**
     * Each getter is treated as returning a nullable Number. The value is converted with intValue,
     * doubleValue or floatValue only after a null check, so an absent reading never reaches the
     * conversion.
     */
    public final EcuSnapshot $reading;

    public ObdLabelsLambda(boolean useEnglish, EcuSnapshot reading, int variant) {
        this.variant = variant;
        this.$useEnglish = useEnglish;
        this.$reading = reading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The arguments are cast before use. composerArg must be a Composer and changedArg a boxed
        // Integer; otherwise a ClassCastException is thrown, and a null changedArg fails when it
        // is unboxed.
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                // The first argument is false only when the low two bits of changed are exactly 2.
                // For example, changed = 6 gives 6 & 3 = 2, while 0, 1 or 3 give true. Bit 0 is
                // passed as the second argument. When the composer declines, the else branch calls
                // skipToGroupEnd so the group structure stays consistent.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing starts only while a trace is in progress, and the matching end
                        // at the close of the branch is guarded by the same check. Each branch
                        // uses its own fixed key and label.
                        ComposerKt.traceEventStart(-1622484132, changed, -1,
                                "ru.example.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:348)");
                    }
                    final boolean $useEnglish = this.$useEnglish;
                    String rpmLabel;
                    if ($useEnglish) {
                        rpmLabel = "RPM";
                    } else {
                        rpmLabel = "Обороты";
                    }
                    // This is a two-step fallback. A present rpm becomes a whole-number string
                    // through intValue, which truncates a fractional Double or Float toward zero,
                    // so 812.6 shows as 812. A null rpm leaves rpmText null, and the following
                    // check puts in the dash.
                    final Number rpm = this.$reading.getRpm();
                    String rpmText;
                    if (rpm != null) {
                        rpmText = String.valueOf(rpm.intValue());
                    } else {
                        rpmText = null;
                    }
                    if (rpmText == null) {
                        rpmText = "—";
                    }
                    // The trailing 0 is the changed-flags argument for the row, so valueRow gets
                    // no information about whether its arguments changed. Each row is emitted in
                    // call order, which fixes its position on screen.
                    ObdComposables2.valueRow(rpmLabel, rpmText, composer, 0);
                    String speedLabel;
                    if ($useEnglish) {
                        speedLabel = "Speed";
                    } else {
                        speedLabel = "Скорость";
                    }
                    final Number speedKmh = this.$reading.getSpeedKmh();
                    String speedText;
                    if (speedKmh != null) {
                        // Speed is truncated to an integer before formatting, so 59.9 is passed as
                        // 59. The suffix carries its own leading space, so formatWithUnit gets "
                        // км/ч" as given.
                        speedText = ComposeStateHelper.formatWithUnit(speedKmh.intValue(), " км/ч");
                    } else {
                        speedText = null;
                    }
                    if (speedText == null) {
                        speedText = "—";
                    }
                    ObdComposables2.valueRow(speedLabel, speedText, composer, 0);
                    String loadLabel;
                    if ($useEnglish) {
                        loadLabel = "Load";
                    } else {
                        loadLabel = "Нагрузка";
                    }
                    final Number engineLoadPercent = this.$reading.getEngineLoadPercent();
                    String loadText;
                    if (engineLoadPercent != null) {
                        loadText = ComposeStateHelper.formatWithUnit(engineLoadPercent.intValue(), " %");
                    } else {
                        loadText = null;
                    }
                    if (loadText == null) {
                        loadText = "—";
                    }
                    ObdComposables2.valueRow(loadLabel, loadText, composer, 0);
                    String throttleLabel;
                    if ($useEnglish) {
                        throttleLabel = "Throttle";
                    } else {
                        throttleLabel = "Дроссель";
                    }
                    final Number throttlePercent = this.$reading.getThrottlePercent();
                    String throttleText;
                    if (throttlePercent != null) {
                        throttleText = ComposeStateHelper.formatWithUnit(throttlePercent.intValue(), " %");
                    } else {
                        throttleText = null;
                    }
                    if (throttleText == null) {
                        throttleText = "—";
                    }
                    ObdComposables2.valueRow(throttleLabel, throttleText, composer, 0);
                    String timingLabel;
                    if ($useEnglish) {
                        timingLabel = "Ignition timing";
                    } else {
                        timingLabel = "Угол зажигания";
                    }
                    final Number ignitionTimingDeg = this.$reading.getIgnitionTimingDeg();
                    String timingText;
                    if (ignitionTimingDeg != null) {
                        // The degree suffix has no leading space, unlike the other units. intValue
                        // keeps the sign and truncates toward zero, so -5.4 is passed as -5.
                        timingText = ComposeStateHelper.formatWithUnit(ignitionTimingDeg.intValue(), "°");
                    } else {
                        timingText = null;
                    }
                    if (timingText == null) {
                        timingText = "—";
                    }
                    ObdComposables2.valueRow(timingLabel, timingText, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // On a skip, nothing is read from the snapshot and no rows are emitted, so the
                    // rows from the previous composition stay in place.
                    composer.skipToGroupEnd();
                }
                // The branch returns Unit whether it drew the rows or skipped, so callers cannot
                // tell the two cases apart.
                return kotlin.Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-869242299, changed, -1,
                                "ru.example.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:357)");
                    }
                    final boolean $useEnglish = this.$useEnglish;
                    String coolantLabel;
                    if ($useEnglish) {
                        coolantLabel = "Coolant";
                    } else {
                        coolantLabel = "ОЖ";
                    }
                    // All three temperature rows in this group use the same " °C" suffix and
                    // integer truncation. For example, a coolant reading of 89.7 is passed as 89.
                    final Number coolantTemp = this.$reading.getCoolantTempC();
                    String coolantText;
                    if (coolantTemp != null) {
                        coolantText = ComposeStateHelper.formatWithUnit(coolantTemp.intValue(), " °C");
                    } else {
                        coolantText = null;
                    }
                    if (coolantText == null) {
                        coolantText = "—";
                    }
                    ObdComposables2.valueRow(coolantLabel, coolantText, composer, 0);
                    String oilLabel;
                    if ($useEnglish) {
                        oilLabel = "Oil temp";
                    } else {
                        oilLabel = "Температура масла";
                    }
                    final Number oilTemp = this.$reading.getOilTempC();
                    String oilText;
                    if (oilTemp != null) {
                        oilText = ComposeStateHelper.formatWithUnit(oilTemp.intValue(), " °C");
                    } else {
                        oilText = null;
                    }
                    if (oilText == null) {
                        oilText = "—";
                    }
                    ObdComposables2.valueRow(oilLabel, oilText, composer, 0);
                    String intakeAirLabel;
                    if ($useEnglish) {
                        intakeAirLabel = "Intake air";
                    } else {
                        intakeAirLabel = "Впускной воздух";
                    }
                    final Number intakeAirTemp = this.$reading.getIntakeAirTempC();
                    String intakeAirText;
                    if (intakeAirTemp != null) {
                        intakeAirText = ComposeStateHelper.formatWithUnit(intakeAirTemp.intValue(), " °C");
                    } else {
                        intakeAirText = null;
                    }
                    if (intakeAirText == null) {
                        intakeAirText = "—";
                    }
                    ObdComposables2.valueRow(intakeAirLabel, intakeAirText, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1469578084, changed, -1,
                                "ru.example.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:364)");
                    }
                    final boolean $useEnglish = this.$useEnglish;
                    String intakePressureLabel;
                    if ($useEnglish) {
                        intakePressureLabel = "Intake pressure";
                    } else {
                        intakePressureLabel = "Давление впуска";
                    }
                    final Number intakePressureKpa = this.$reading.getIntakePressureKpa();
                    String intakePressureText;
                    if (intakePressureKpa != null) {
                        // Pressure is truncated to whole kilopascals before formatting. A reading
                        // of 101.9 is passed as 101.
                        intakePressureText = ComposeStateHelper.formatWithUnit(intakePressureKpa.intValue(), " кПа");
                    } else {
                        intakePressureText = null;
                    }
                    if (intakePressureText == null) {
                        intakePressureText = "—";
                    }
                    ObdComposables2.valueRow(intakePressureLabel, intakePressureText, composer, 0);
                    String mafLabel;
                    if ($useEnglish) {
                        mafLabel = "MAF";
                    } else {
                        mafLabel = "Расход воздуха (MAF)";
                    }
                    final Number mafGramsPerSec = this.$reading.getMafGps();
                    String mafText;
                    if (mafGramsPerSec != null) {
                        // MAF is the only row in this group that keeps a fraction. It goes through
                        // doubleValue and a one-decimal format that rounds half up, so 3.456
                        // becomes 3.5 and 3.45 becomes 3.5. Because no Locale is given, the
                        // decimal separator follows the default locale, for example 3,5 under a
                        // Russian one. Arrays.copyOf only builds the one-element varargs array.
                        mafText = String.format("%.1f г/с",
                                Arrays.copyOf(new Object[]{Double.valueOf(mafGramsPerSec.doubleValue())}, 1));
                    } else {
                        // The dash is set directly here because String.format never returns null,
                        // so no separate null check follows.
                        mafText = "—";
                    }
                    ObdComposables2.valueRow(mafLabel, mafText, composer, 0);
                    String fuelPressureLabel;
                    if ($useEnglish) {
                        fuelPressureLabel = "Fuel pressure";
                    } else {
                        fuelPressureLabel = "Давление топлива";
                    }
                    final Number fuelPressureKpa = this.$reading.getFuelPressureKpa();
                    String fuelPressureText;
                    if (fuelPressureKpa != null) {
                        fuelPressureText = ComposeStateHelper.formatWithUnit(fuelPressureKpa.intValue(), " кПа");
                    } else {
                        fuelPressureText = null;
                    }
                    if (fuelPressureText == null) {
                        fuelPressureText = "—";
                    }
                    ObdComposables2.valueRow(fuelPressureLabel, fuelPressureText, composer, 0);
                    String fuelLevelLabel;
                    if ($useEnglish) {
                        fuelLevelLabel = "Fuel level";
                    } else {
                        fuelLevelLabel = "Уровень топлива";
                    }
                    final Number fuelLevelPercent = this.$reading.getFuelLevelPercent();
                    String fuelLevelText;
                    if (fuelLevelPercent != null) {
                        // The fuel level is truncated like the other percentages, so 49.9 is
                        // passed as 49 rather than rounded to 50.
                        fuelLevelText = ComposeStateHelper.formatWithUnit(fuelLevelPercent.intValue(), " %");
                    } else {
                        fuelLevelText = null;
                    }
                    if (fuelLevelText == null) {
                        fuelLevelText = "—";
                    }
                    ObdComposables2.valueRow(fuelLevelLabel, fuelLevelText, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-486568829, changed, -1,
                                "ru.example.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:372)");
                    }
                    // Unlike the other branches, this one reads the language field directly
                    // instead of copying it to a local first, because it has only one label.
                    String batteryLabel;
                    if (this.$useEnglish) {
                        batteryLabel = "Battery";
                    } else {
                        batteryLabel = "Бортсеть";
                    }
                    final Number batteryVoltage = this.$reading.getBatteryVoltageV();
                    String batteryText;
                    if (batteryVoltage != null) {
                        // Voltage goes through floatValue and a one-decimal format. For example,
                        // 12.64 shows as 12.6 В and 12.66 as 12.7 В, with the separator again
                        // following the default locale. A missing value gets the dash in the else
                        // branch, not through a null check.
                        batteryText = String.format("%.1f В",
                                Arrays.copyOf(new Object[]{Float.valueOf(batteryVoltage.floatValue())}, 1));
                    } else {
                        batteryText = "—";
                    }
                    // The default branch draws a single row, so an unknown variant still produces
                    // output rather than nothing.
                    ObdComposables2.valueRow(batteryLabel, batteryText, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
