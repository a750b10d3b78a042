/*
 * Renders one small piece of screen content per instance: either a Material icon or a single Text
 * whose string comes from app resources. The index fixed at construction picks which one. The
 * runtime calls invoke with a Composer and a changed-bit mask, and each branch casts them and asks
 * the composer whether this group must run; it then either emits its one element or skips to the
 * group end. When composition tracing is active, each emitting branch brackets its work with
 * traceEventStart and traceEventEnd, so the trace shows which body ran. Branches share no state
 * beyond the immutable index, so an instance takes the same branch on every call.
 */
package app.screens2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.ShareKt;
import app.compose.ComposeJvmNames;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.prrsi.montazhnik.R;

/**
 * Implements the two-argument function shape that Compose uses for a content lambda. The first
 * argument must be a Composer and the second a Number holding the changed mask, and every branch
 * returns Unit.INSTANCE. Passing other types fails with ClassCastException at the casts in each
 * branch.
 */
public final class ScreenContentLambda3 implements Function2 {
    /**
     * Branch selector, public and final, so it cannot change after construction. Values 0 through
     * 28 each pick a dedicated case. Any other value, including negatives and 29 or more, falls to
     * the default branch, which draws the hw_ext_title text.
     */
    public final int index;

    /**
     * Stores the selector without checking it. An out-of-range index is accepted here and later
     * renders the default branch rather than failing.
     */
    public ScreenContentLambda3(int index) {
        this.index = index;
    }

    // The index selects which composable lambda body is run.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch follows the same skeleton: cast, skip check, optional trace start, one
        // emitted element, optional trace end, return. A new element is added as another case with
        // its own trace key. Editing the default branch changes what every unlisted index renders.
        switch (this.index) {
            case 0:
                // The stringResource and MaterialTheme reads in later branches take this same
                // composer, so they take part in the composition currently running.
                Composer composer = (Composer) obj;
                // The changed mask arrives boxed and intValue unboxes it. Its low bits record
                // whether the inputs changed since the last composition.
                int intValue = ((Number) obj2).intValue();
                // When the lowest two bits of the mask equal 2, the inputs are known to be
                // unchanged, so the first argument is false and the composer may skip; bit 0 is
                // passed through as the second argument. Example: mask 2 gives 2 & 3 = 2, so the
                // call gets false and 0, and a skip is allowed. Mask 3 gives 3 & 3 = 3, which is
                // not 2, so the call gets true and 1, and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Runs only while a trace is being recorded, so normal composition pays
                        // just the isTraceInProgress check. The integer is this lambda's trace
                        // key, the mask is recorded as its dirty state, -1 means there is no
                        // second mask, and the string is the label shown for the event.
                        ComposerKt.traceEventStart(594096186, intValue, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DispatchReportScreenKt.lambda$594096186.<anonymous> (DispatchReportScreen.kt:87)");
                    }
                    // Draws the filled refresh icon with a literal content description, which
                    // stays the same in every locale because it does not come from resources.
                    // Changed value 48 puts 3 into the three-bit slot of the second argument,
                    // marking that literal as static. Default mask 12 sets bits 2 and 3, so the
                    // modifier and tint take their defaults even though null and 0 are passed in
                    // their places.
                    ComposeJvmNames.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Обновить", (Modifier) null, 0, composer, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        // Closes the event opened above. Start and end are guarded by the same
                        // check, so they stay paired for this group.
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipping, the composer still has to move past this group's recorded
                    // content so the next sibling lines up with its saved slots. Dropping this
                    // call would misalign the rest of the composition.
                    composer.skipToGroupEnd();
                }
                // Returns Unit, matching a content lambda that produces no value.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(214929479, intValue2, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DocumentScreenKt.lambda$214929479.<anonymous> (DocumentScreen.kt:151)");
                    }
                    // Shows the doc_title string. Default mask 262142 equals 2^18 - 2, so bits 1
                    // through 17 are set: every parameter after the text takes its default, and
                    // the nulls, zeros and false passed for them are ignored. Both changed masks
                    // are 0, which leaves every argument uncertain, so the text is compared again
                    // on each recomposition.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.doc_title, composer2, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1343282265, intValue3, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DocumentScreenKt.lambda$-1343282265.<anonymous> (DocumentScreen.kt:154)");
                    }
                    // Back arrow from the auto-mirrored set, so it flips direction in
                    // right-to-left layouts. Its description is a literal, which is why the
                    // changed value is 48 here. The later back arrows read R.string.back_nav
                    // instead.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Назад", (Modifier) null, 0, composer3, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-507746447, intValue4, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DocumentScreenKt.lambda$-507746447.<anonymous> (DocumentScreen.kt:506)");
                    }
                    // Share icon at its default size with a literal description. Mask 12 again
                    // leaves the modifier and tint to their defaults.
                    ComposeJvmNames.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), "Поделиться", (Modifier) null, 0, composer4, 48, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(789658105, intValue5, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DocumentScreenKt.lambda$789658105.<anonymous> (DocumentScreen.kt:533)");
                    }
                    // A second share icon, fixed at 18 dp by a size modifier built on
                    // Modifier.Companion. Because a modifier is now supplied, the default mask
                    // drops to 8, so only the tint defaults. Changed 432 is 48 plus 3 << 7 = 384,
                    // which marks the modifier slot static as well as the description.
                    ComposeJvmNames.Icon_ww6aTOc(ShareKt.getShare(Icons.Filled.INSTANCE), "Поделиться", ComposeJvmNames.size_3ABfNKs(Modifier.Companion, ComposeJvmNames.Dp((float) 18)), 0, composer5, 432, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Same skip path as every other branch; the size modifier is not built when
                    // the group is skipped.
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1571047863, intValue6, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DroneScreenKt.lambda$-1571047863.<anonymous> (DroneScreen.kt:49)");
                    }
                    // Shows the drone_title string. It is resolved through the composer on each
                    // run, so a recomposition after a configuration change picks up the matching
                    // text.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.drone_title, composer6, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1161651799, intValue7, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$DroneScreenKt.lambda$-1161651799.<anonymous> (DroneScreen.kt:52)");
                    }
                    // Back arrow whose description comes from R.string.back_nav. Because that
                    // value is read at runtime, its changed slot is 0, meaning uncertain, instead
                    // of the static 48 used for literal descriptions. Mask 12 still defaults the
                    // modifier and tint.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer7, 0), (Modifier) null, 0, composer7, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(30691949, intValue8, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ElectricalScreenKt.lambda$30691949.<anonymous> (ElectricalScreen.kt:67)");
                    }
                    // Shows the elec_title string. It uses the same 262142 default mask, so only
                    // the text argument affects the output.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.elec_title, composer8, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Number) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(440088013, intValue9, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ElectricalScreenKt.lambda$440088013.<anonymous> (ElectricalScreen.kt:70)");
                    }
                    // Resource-described back arrow, built the same way as the one for index 6.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer9, 0), (Modifier) null, 0, composer9, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Number) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1031024246, intValue10, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FieldProtocolScreenKt.lambda$-1031024246.<anonymous> (FieldProtocolScreen.kt:83)");
                    }
                    // Shows the protocol_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.protocol_title, composer10, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Number) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(780137706, intValue11, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FieldProtocolScreenKt.lambda$780137706.<anonymous> (FieldProtocolScreen.kt:86)");
                    }
                    // Another back_nav arrow with changed 0 and default mask 12.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer11, 0), (Modifier) null, 0, composer11, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Number) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(206923195, intValue12, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FieldToolsScreenKt.lambda$206923195.<anonymous> (FieldToolsScreen.kt:66)");
                    }
                    // Shows the ft_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ft_title, composer12, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Number) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(616319259, intValue13, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FieldToolsScreenKt.lambda$616319259.<anonymous> (FieldToolsScreen.kt:69)");
                    }
                    // Back_nav arrow matching the ones for indices 6, 8 and 10.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer13, 0), (Modifier) null, 0, composer13, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Number) obj2).intValue();
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1030925551, intValue14, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FuelScreenKt.lambda$-1030925551.<anonymous> (FuelScreen.kt:62)");
                    }
                    // Shows the fuel_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.fuel_title, composer14, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Number) obj2).intValue();
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1856390769, intValue15, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FuelScreenKt.lambda$1856390769.<anonymous> (FuelScreen.kt:65)");
                    }
                    // Back_nav arrow paired with the fuel title above.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer15, 0), (Modifier) null, 0, composer15, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Number) obj2).intValue();
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(917589736, intValue16, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FuelScreenKt.lambda$917589736.<anonymous> (FuelScreen.kt:101)");
                    }
                    // First of three consecutive plain Text branches, indices 15 to 17, that show
                    // the fuel_odometer_label, fuel_liters_label and fuel_price_label strings.
                    // Each defaults every parameter except the text.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.fuel_odometer_label, composer16, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = ((Number) obj2).intValue();
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-926757807, intValue17, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FuelScreenKt.lambda$-926757807.<anonymous> (FuelScreen.kt:108)");
                    }
                    // Shows the fuel_liters_label string, built exactly like the odometer branch.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.fuel_liters_label, composer17, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = ((Number) obj2).intValue();
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(79923440, intValue18, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$FuelScreenKt.lambda$79923440.<anonymous> (FuelScreen.kt:115)");
                    }
                    // Shows the fuel_price_label string, the last of the three fuel strings.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.fuel_price_label, composer18, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = ((Number) obj2).intValue();
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(810419572, intValue19, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GateScreenKt.lambda$810419572.<anonymous> (GateScreen.kt:92)");
                    }
                    // Shows the gate_wrong_password string. This branch only renders the text;
                    // when it appears depends on which caller invokes an instance with index 18.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.gate_wrong_password, composer19, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = ((Number) obj2).intValue();
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-378118839, intValue20, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GateScreenKt.lambda$-378118839.<anonymous> (GateScreen.kt:87)");
                    }
                    // Shows the gate_password_label string with all other Text parameters
                    // defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.gate_password_label, composer20, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = ((Number) obj2).intValue();
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-205438179, intValue21, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GisScreenKt.lambda$-205438179.<anonymous> (GisScreen.kt:93)");
                    }
                    // Shows the gis_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.gis_title, composer21, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = ((Number) obj2).intValue();
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1178570365, intValue22, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GisScreenKt.lambda$1178570365.<anonymous> (GisScreen.kt:96)");
                    }
                    // Back_nav arrow paired with the gis title above.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer22, 0), (Modifier) null, 0, composer22, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = ((Number) obj2).intValue();
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-243129535, intValue23, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GlossaryScreenKt.lambda$-243129535.<anonymous> (GlossaryScreen.kt:64)");
                    }
                    // Shows the glossary_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.glossary_title, composer23, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = ((Number) obj2).intValue();
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1801341279, intValue24, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GlossaryScreenKt.lambda$-1801341279.<anonymous> (GlossaryScreen.kt:67)");
                    }
                    // Back_nav arrow paired with the glossary title.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer24, 0), (Modifier) null, 0, composer24, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = ((Number) obj2).intValue();
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-605232460, intValue25, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GlossaryScreenKt.lambda$-605232460.<anonymous> (GlossaryScreen.kt:123)");
                    }
                    // Shows the glossary_search_placeholder string as plain Text, using the same
                    // defaults handling as the titles.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.glossary_search_placeholder, composer25, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = ((Number) obj2).intValue();
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2053239307, intValue26, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GlossaryScreenKt.lambda$-2053239307.<anonymous> (GlossaryScreen.kt:125)");
                    }
                    // Search icon with a null content description, which Compose treats as
                    // decorative for accessibility. Its tint is the theme's onSurfaceVariant
                    // color, read through the composer, so it follows the active color scheme.
                    // Default mask 4 defaults only the modifier, and changed 48 marks the null
                    // description static.
                    ComposeJvmNames.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), (String) null, (Modifier) null, ComposeJvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer26, MaterialTheme.$stable)), composer26, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = ((Number) obj2).intValue();
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1803104687, intValue27, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GlossaryScreenKt.lambda$1803104687.<anonymous> (GlossaryScreen.kt:134)");
                    }
                    // Clear icon whose description comes from glossary_clear_search_cd. Like the
                    // resource-described back arrows, it uses changed 0 and mask 12.
                    ComposeJvmNames.Icon_ww6aTOc(ClearKt.getClear(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.glossary_clear_search_cd, composer27, 0), (Modifier) null, 0, composer27, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = ((Number) obj2).intValue();
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1886078909, intValue28, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GponWavelengthsScreenKt.lambda$1886078909.<anonymous> (GponWavelengthsScreen.kt:39)");
                    }
                    // Shows the calc_gpon_title string with all other Text parameters defaulted.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.calc_gpon_title, composer28, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = ((Number) obj2).intValue();
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1637184285, intValue29, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$GponWavelengthsScreenKt.lambda$1637184285.<anonymous> (GponWavelengthsScreen.kt:42)");
                    }
                    // Back_nav arrow paired with the calc_gpon_title text.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, composer29, 0), (Modifier) null, 0, composer29, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached by index 29 and by every index outside 0 to 28. A wrong selector
                // therefore shows this text instead of throwing.
                Composer composer30 = (Composer) obj;
                int intValue30 = ((Number) obj2).intValue();
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1096768411, intValue30, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HardwareRouterScreenKt.lambda$1096768411.<anonymous> (HardwareRouterScreen.kt:47)");
                    }
                    // Shows the hw_ext_title string using the standard 262142 default mask.
                    ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.hw_ext_title, composer30, 0), (Modifier) null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer30, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer30.skipToGroupEnd();
                }
                // Returns Unit like every other branch; each case ends in a return, so no case
                // falls through.
                return Unit.INSTANCE;
        }
    }
}
