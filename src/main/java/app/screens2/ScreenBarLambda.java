/*
 * Renders the top app bar and its navigation icon button for a set of screens, as one Compose
 * function object that takes a Composer and a changed-flags int. The variant chosen at
 * construction picks one branch. Some branches draw a TopAppBar whose title comes from a holder
 * class. For the navigation icon slot, those branches pass a remembered lambda that wraps a new
 * instance of this same class with a neighbouring variant. The other branches draw only an
 * IconButton, and the outer instance's click action is handed unchanged to the inner one. Every
 * branch checks whether to run, traces if tracing, emits, and returns Unit, or skips to the group
 * end.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar and navigation icon content for several screens; {@code variant} selects which one.
 */
public final class ScreenBarLambda implements Function2 {
    /**
     * Branch selector, read on every invoke. Values 0 to 28 have their own case, and any other
     * value, negative ones included, reaches the default branch. The top-bar variants are 0, 2, 4,
     * 6, 9, 11, 13, 15, 18, 20, 21, 24, 25 and 27. Every other variant draws only an icon button.
     */
    public final int variant;
    /**
     * Click action for the icon button. Top-bar branches never call it themselves. They pass it
     * into the nested instance that draws the button, so it has to be set on the outer instance
     * that is used for the bar. It is passed to IconButton as is, with no null check in this
     * class.
     */
    public final Function0 onClick;

    /**
     * Stores both values without validation. An out-of-range variant is not rejected here; it
     * simply selects the default branch when invoke runs.
     */
    public ScreenBarLambda(int i, Function0 clickAction) {
        this.variant = i;
        this.onClick = clickAction;
    }

    /**
     * Compose calls this with the Composer as the first argument and the changed flags as a boxed
     * Integer as the second. A different type in either slot fails with ClassCastException at the
     * cast, and a null second argument fails when it is unboxed. The result is always
     * Unit.INSTANCE, since each of the thirty branches ends by returning it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Dispatch depends only on the variant field, so one class serves every screen listed
        // below. Adding a screen means adding a matching pair of cases and building the icon
        // variant from the bar variant.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxes the changed flags. Only bits 0 and 1 are read in this branch.
                int intValue = (Integer) obj2;
                // The first argument is false only when the low two bits equal 2. For example,
                // flags 6 give 6 & 3 = 2, so false, while flags 7 give 3, so true. Bit 0 is passed
                // on as the second argument. When shouldExecute returns false, the else branch
                // skips the group and the composer keeps what it drew before.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end are each guarded by isTraceInProgress, so no trace calls are
                    // made when no trace is running. The start key and label identify this group
                    // in a trace.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1365380373, intValue, -1, "com.example.montazhnik.ui.screens.DailyLogScreen.<anonymous> (DailyLogScreen.kt:71)");
                    }
                    // Draws the daily log bar with ButtonHolder.title in the title slot. The
                    // navigation icon slot gets a lambda remembered under key 594748133, which
                    // wraps variant 1 with this instance's onClick. Case 1 uses the same number as
                    // its trace key. The remaining parameters are passed as null or 0.0f
                    // placeholders, and the trailing ints are passed as given.
                    AppBarKt.TopAppBar_GHTll3U(ButtonHolder.title, null, ComposableLambdaKt.rememberComposableLambda(594748133, true, new ScreenBarLambda(1, this.onClick), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    // Closes the section opened above. It is checked the same way, so the calls
                    // stay paired whenever tracing state holds steady during the emit.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skip path: nothing is emitted and no trace section is opened, so nothing
                    // needs closing.
                    composer.skipToGroupEnd();
                }
                // The same Unit.INSTANCE is returned on both the emit and skip paths.
                return Unit.INSTANCE;
            // Built only by case 0, which embeds this branch as the bar's navigation icon.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(594748133, intValue2, -1, "com.example.montazhnik.ui.screens.DailyLogScreen.<anonymous>.<anonymous> (DailyLogScreen.kt:74)");
                    }
                    // Draws the icon button with onClick as its handler and ButtonHolder.icon as
                    // its content. The nulls and false fill the parameters in between, and the
                    // trailing ints are passed as given.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ButtonHolder.icon, composer2, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping here leaves the previously drawn button in place, including the
                    // handler it was drawn with.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Dashboard bar. It follows the same pattern as case 0, but the holder class is
            // CardSlots.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1293737727, intValue3, -1, "com.example.montazhnik.ui.screens.DashboardScreen.<anonymous> (DashboardScreen.kt:58)");
                    }
                    // CardSlots.title fills the title slot. The icon lambda is remembered under
                    // 1194080891, the trace key of case 3, and wraps variant 3 with the same
                    // onClick.
                    AppBarKt.TopAppBar_GHTll3U(CardSlots.title, null, ComposableLambdaKt.rememberComposableLambda(1194080891, true, new ScreenBarLambda(3, this.onClick), composer3, 54), null, 0.0f, null, null, null, composer3, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 2. This branch draws the dashboard icon button.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1194080891, intValue4, -1, "com.example.montazhnik.ui.screens.DashboardScreen.<anonymous>.<anonymous> (DashboardScreen.kt:61)");
                    }
                    // CardSlots.icon is the button content, and this instance's onClick is its
                    // handler.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, CardSlots.icon, composer4, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Data protection bar. Its icon variant is 5.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = (Integer) obj2;
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-248057669, intValue5, -1, "com.example.montazhnik.ui.screens.DataProtectionScreen.<anonymous> (DataProtectionScreen.kt:69)");
                    }
                    // Remember key -927860299 matches the trace key of case 5. DataProtectionSlots
                    // supplies the title, and case 5 takes the icon from the same holder.
                    AppBarKt.TopAppBar_GHTll3U(DataProtectionSlots.title, null, ComposableLambdaKt.rememberComposableLambda(-927860299, true, new ScreenBarLambda(5, this.onClick), composer5, 54), null, 0.0f, null, null, null, composer5, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 4.
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = (Integer) obj2;
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-927860299, intValue6, -1, "com.example.montazhnik.ui.screens.DataProtectionScreen.<anonymous>.<anonymous> (DataProtectionScreen.kt:72)");
                    }
                    // The icon comes from DataProtectionSlots, the same holder whose title case 4
                    // shows.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, DataProtectionSlots.icon, composer6, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Degradation screen bar. Its icon variant is 7.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = (Integer) obj2;
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(711737537, intValue7, -1, "com.example.montazhnik.ui.screens.DegradationScreen.<anonymous> (DegradationScreen.kt:101)");
                    }
                    // CardLambdas.title fills the title slot. The icon lambda is remembered under
                    // -650638021, which case 7 uses for its trace key.
                    AppBarKt.TopAppBar_GHTll3U(CardLambdas.title, null, ComposableLambdaKt.rememberComposableLambda(-650638021, true, new ScreenBarLambda(7, this.onClick), composer7, 54), null, 0.0f, null, null, null, composer7, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 6.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = (Integer) obj2;
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-650638021, intValue8, -1, "com.example.montazhnik.ui.screens.DegradationScreen.<anonymous>.<anonymous> (DegradationScreen.kt:104)");
                    }
                    // CardLambdas.icon is drawn inside the button.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, CardLambdas.icon, composer8, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws only the dispatch report icon button. No branch of this switch builds variant
            // 8, unlike the other icon-only variants.
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = (Integer) obj2;
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(267283941, intValue9, -1, "com.example.montazhnik.ui.screens.DispatchReportScreen.<anonymous>.<anonymous> (DispatchReportScreen.kt:81)");
                    }
                    // The content comes from ObdMenuLambdas.icon. This branch has no matching
                    // top-bar case within the switch.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ObdMenuLambdas.icon, composer9, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Document screen bar. Its icon variant is 10, so variant 9 is the bar and 10 is its
            // button.
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = (Integer) obj2;
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1626600843, intValue10, -1, "com.example.montazhnik.ui.screens.DocumentScreen.<anonymous> (DocumentScreen.kt:150)");
                    }
                    // ListItemLambdas.title fills the title slot. The icon lambda is remembered
                    // under -708237947, matching the trace key of case 10.
                    AppBarKt.TopAppBar_GHTll3U(ListItemLambdas.title, null, ComposableLambdaKt.rememberComposableLambda(-708237947, true, new ScreenBarLambda(10, this.onClick), composer10, 54), null, 0.0f, null, null, null, composer10, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 9.
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = (Integer) obj2;
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-708237947, intValue11, -1, "com.example.montazhnik.ui.screens.DocumentScreen.<anonymous>.<anonymous> (DocumentScreen.kt:153)");
                    }
                    // ListItemLambdas.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ListItemLambdas.icon, composer11, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Drone screen bar. Its icon variant is 12.
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = (Integer) obj2;
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-679224947, intValue12, -1, "com.example.montazhnik.ui.screens.DroneScreen.<anonymous> (DroneScreen.kt:48)");
                    }
                    // HazardComposables supplies the title here and the icon in case 12. The
                    // remember key 2112650375 equals case 12's trace key.
                    AppBarKt.TopAppBar_GHTll3U(HazardComposables.title, null, ComposableLambdaKt.rememberComposableLambda(2112650375, true, new ScreenBarLambda(12, this.onClick), composer12, 54), null, 0.0f, null, null, null, composer12, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 11.
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = (Integer) obj2;
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2112650375, intValue13, -1, "com.example.montazhnik.ui.screens.DroneScreen.<anonymous>.<anonymous> (DroneScreen.kt:51)");
                    }
                    // The button shows HazardComposables.icon and calls onClick when clicked.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, HazardComposables.icon, composer13, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Electrical screen bar. Its icon variant is 14.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = (Integer) obj2;
                if (composer14.shouldExecute((intValue14 & 3) != 2, intValue14 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(922514865, intValue14, -1, "com.example.montazhnik.ui.screens.ElectricalScreen.<anonymous> (ElectricalScreen.kt:66)");
                    }
                    // ChecklistLambdas.title fills the title slot. The icon lambda is remembered
                    // under -580577109, matching case 14's trace key.
                    AppBarKt.TopAppBar_GHTll3U(ChecklistLambdas.title, null, ComposableLambdaKt.rememberComposableLambda(-580577109, true, new ScreenBarLambda(14, this.onClick), composer14, 54), null, 0.0f, null, null, null, composer14, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 13.
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = (Integer) obj2;
                if (composer15.shouldExecute((intValue15 & 3) != 2, intValue15 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-580577109, intValue15, -1, "com.example.montazhnik.ui.screens.ElectricalScreen.<anonymous>.<anonymous> (ElectricalScreen.kt:69)");
                    }
                    // ChecklistLambdas.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ChecklistLambdas.icon, composer15, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Field protocol bar. Its icon variant is 16.
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue16 = (Integer) obj2;
                if (composer16.shouldExecute((intValue16 & 3) != 2, intValue16 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1311567054, intValue16, -1, "com.example.montazhnik.ui.screens.FieldProtocolScreen.<anonymous> (FieldProtocolScreen.kt:82)");
                    }
                    // PinSetupComposables.title fills the title slot. The icon lambda is
                    // remembered under 1760844744, matching case 16's trace key.
                    AppBarKt.TopAppBar_GHTll3U(PinSetupComposables.title, null, ComposableLambdaKt.rememberComposableLambda(1760844744, true, new ScreenBarLambda(16, this.onClick), composer16, 54), null, 0.0f, null, null, null, composer16, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 15.
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue17 = (Integer) obj2;
                if (composer17.shouldExecute((intValue17 & 3) != 2, intValue17 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1760844744, intValue17, -1, "com.example.montazhnik.ui.screens.FieldProtocolScreen.<anonymous>.<anonymous> (FieldProtocolScreen.kt:85)");
                    }
                    // PinSetupComposables.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, PinSetupComposables.icon, composer17, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Field tools icon button. Unlike the earlier pairs, this icon variant comes before
            // its bar, and it is built by case 18.
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue18 = (Integer) obj2;
                if (composer18.shouldExecute((intValue18 & 3) != 2, intValue18 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-404345863, intValue18, -1, "com.example.montazhnik.ui.screens.FieldToolsScreen.<anonymous>.<anonymous> (FieldToolsScreen.kt:68)");
                    }
                    // DialogComposables.icon is the button content. Case 18 takes its title from
                    // the same holder.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, DialogComposables.icon, composer18, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Field tools bar. Its icon variant is 17, one less than this case, so the mapping is
            // not always the variant plus one.
            case 18:
                Composer composer19 = (Composer) obj;
                int intValue19 = (Integer) obj2;
                if (composer19.shouldExecute((intValue19 & 3) != 2, intValue19 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1098746111, intValue19, -1, "com.example.montazhnik.ui.screens.FieldToolsScreen.<anonymous> (FieldToolsScreen.kt:65)");
                    }
                    // DialogComposables.title fills the title slot. The icon lambda is remembered
                    // under -404345863, matching case 17's trace key.
                    AppBarKt.TopAppBar_GHTll3U(DialogComposables.title, null, ComposableLambdaKt.rememberComposableLambda(-404345863, true, new ScreenBarLambda(17, this.onClick), composer19, 54), null, 0.0f, null, null, null, composer19, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Fuel screen icon button, built by case 20. This is another pair where the icon
            // variant comes first.
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue20 = (Integer) obj2;
                if (composer20.shouldExecute((intValue20 & 3) != 2, intValue20 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1571355057, intValue20, -1, "com.example.montazhnik.ui.screens.FuelScreen.<anonymous>.<anonymous> (FuelScreen.kt:64)");
                    }
                    // ScreenComposables2.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ScreenComposables2.icon, composer20, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Fuel screen bar. Its icon variant is 19.
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue21 = (Integer) obj2;
                if (composer21.shouldExecute((intValue21 & 3) != 2, intValue21 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-897762219, intValue21, -1, "com.example.montazhnik.ui.screens.FuelScreen.<anonymous> (FuelScreen.kt:61)");
                    }
                    // ScreenComposables2.title fills the title slot. The icon lambda is remembered
                    // under -1571355057, matching case 19's trace key.
                    AppBarKt.TopAppBar_GHTll3U(ScreenComposables2.title, null, ComposableLambdaKt.rememberComposableLambda(-1571355057, true, new ScreenBarLambda(19, this.onClick), composer21, 54), null, 0.0f, null, null, null, composer21, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // GIS screen bar. Here the order returns to the bar first, with icon variant 22.
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue22 = (Integer) obj2;
                if (composer22.shouldExecute((intValue22 & 3) != 2, intValue22 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(509783393, intValue22, -1, "com.example.montazhnik.ui.screens.GisScreen.<anonymous> (GisScreen.kt:92)");
                    }
                    // ComposeLambdaCacheGis.title fills the title slot. The icon lambda is
                    // remembered under 205172187, matching case 22's trace key.
                    AppBarKt.TopAppBar_GHTll3U(ComposeLambdaCacheGis.title, null, ComposableLambdaKt.rememberComposableLambda(205172187, true, new ScreenBarLambda(22, this.onClick), composer22, 54), null, 0.0f, null, null, null, composer22, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 21.
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue23 = (Integer) obj2;
                if (composer23.shouldExecute((intValue23 & 3) != 2, intValue23 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(205172187, intValue23, -1, "com.example.montazhnik.ui.screens.GisScreen.<anonymous>.<anonymous> (GisScreen.kt:95)");
                    }
                    // ComposeLambdaCacheGis.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposeLambdaCacheGis.icon, composer23, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Glossary icon button, built by case 24. The icon variant comes first again.
            case 23:
                Composer composer24 = (Composer) obj;
                int intValue24 = (Integer) obj2;
                if (composer24.shouldExecute((intValue24 & 3) != 2, intValue24 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1166296961, intValue24, -1, "com.example.montazhnik.ui.screens.GlossaryScreen.<anonymous>.<anonymous> (GlossaryScreen.kt:66)");
                    }
                    // ComposeLambdaCacheGlossary.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposeLambdaCacheGlossary.icon, composer24, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Glossary bar. Its icon variant is 23.
            case 24:
                Composer composer25 = (Composer) obj;
                int intValue25 = (Integer) obj2;
                if (composer25.shouldExecute((intValue25 & 3) != 2, intValue25 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1168541829, intValue25, -1, "com.example.montazhnik.ui.screens.GlossaryScreen.<anonymous> (GlossaryScreen.kt:63)");
                    }
                    // ComposeLambdaCacheGlossary.title fills the title slot. The icon lambda is
                    // remembered under -1166296961, matching case 23's trace key.
                    AppBarKt.TopAppBar_GHTll3U(ComposeLambdaCacheGlossary.title, null, ComposableLambdaKt.rememberComposableLambda(-1166296961, true, new ScreenBarLambda(23, this.onClick), composer25, 54), null, 0.0f, null, null, null, composer25, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // GPON wavelengths bar. Its icon variant is 26.
            case 25:
                Composer composer26 = (Composer) obj;
                int intValue26 = (Integer) obj2;
                if (composer26.shouldExecute((intValue26 & 3) != 2, intValue26 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(616769025, intValue26, -1, "com.example.montazhnik.ui.screens.GponWavelengthsScreen.<anonymous> (GponWavelengthsScreen.kt:38)");
                    }
                    // CachedComposablesB.title fills the title slot. The icon lambda is remembered
                    // under 161470587, matching case 26's trace key.
                    AppBarKt.TopAppBar_GHTll3U(CachedComposablesB.title, null, ComposableLambdaKt.rememberComposableLambda(161470587, true, new ScreenBarLambda(26, this.onClick), composer26, 54), null, 0.0f, null, null, null, composer26, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 25.
            case 26:
                Composer composer27 = (Composer) obj;
                int intValue27 = (Integer) obj2;
                if (composer27.shouldExecute((intValue27 & 3) != 2, intValue27 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(161470587, intValue27, -1, "com.example.montazhnik.ui.screens.GponWavelengthsScreen.<anonymous>.<anonymous> (GponWavelengthsScreen.kt:41)");
                    }
                    // CachedComposablesB.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, CachedComposablesB.icon, composer27, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Hardware router bar. Its icon variant is 28.
            case 27:
                Composer composer28 = (Composer) obj;
                int intValue28 = (Integer) obj2;
                if (composer28.shouldExecute((intValue28 & 3) != 2, intValue28 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1948124449, intValue28, -1, "com.example.montazhnik.ui.screens.HardwareRouterScreen.<anonymous> (HardwareRouterScreen.kt:46)");
                    }
                    // CachedComposablesG.title fills the title slot. The icon lambda is remembered
                    // under 1667040217, matching case 28's trace key.
                    AppBarKt.TopAppBar_GHTll3U(CachedComposablesG.title, null, ComposableLambdaKt.rememberComposableLambda(1667040217, true, new ScreenBarLambda(28, this.onClick), composer28, 54), null, 0.0f, null, null, null, composer28, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Built by case 27. It is the last explicit case, so variant 29 and above fall to the
            // default branch.
            case 28:
                Composer composer29 = (Composer) obj;
                int intValue29 = (Integer) obj2;
                if (composer29.shouldExecute((intValue29 & 3) != 2, intValue29 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1667040217, intValue29, -1, "com.example.montazhnik.ui.screens.HardwareRouterScreen.<anonymous>.<anonymous> (HardwareRouterScreen.kt:49)");
                    }
                    // CachedComposablesG.icon is the button content.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, CachedComposablesG.icon, composer29, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached for variant 29 and every other value outside 0 to 28, negatives included. It
            // draws the hardware screen icon button. No branch of this switch builds a variant
            // that lands here, so an unexpected variant quietly shows this button instead of
            // failing.
            default:
                Composer composer30 = (Composer) obj;
                int intValue30 = (Integer) obj2;
                // Same skip rule as every other branch. Flags whose low two bits are 2 let the
                // composer skip, depending on bit 0 and the composer's own state.
                if (composer30.shouldExecute((intValue30 & 3) != 2, intValue30 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1998005995, intValue30, -1, "com.example.montazhnik.ui.screens.HardwareScreen.<anonymous>.<anonymous> (HardwareScreen.kt:79)");
                    }
                    // ComposableLambdaHolderA.icon is the button content, and onClick is the
                    // handler, as in the other icon branches.
                    IconButtonKt.IconButton(this.onClick, null, false, null, null, null, ComposableLambdaHolderA.icon, composer30, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer30.skipToGroupEnd();
                }
                // Both paths return Unit, so callers cannot tell from the result whether this
                // branch drew or skipped.
                return Unit.INSTANCE;
        }
    }
}
