/*
 * Renders one small piece of screen content, either a title text or a single icon, picked by a
 * fixed index. It acts as a slot lambda that a composer calls with itself and a changed-flags
 * integer. Each branch casts both arguments and asks the composer whether it must run. If so, it
 * brackets the work with trace events only while tracing is on; if not, it skips to the end of its
 * group. The captured boolean picks an English or Russian string in every branch except index 2,
 * where it picks an icon style and tint and the label comes from a string resource.
 */
package app.screens2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DarkModeKt;
import androidx.compose.material.icons.filled.QrCodeScannerKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material3.MaterialTheme;
import app.compose.ComposeJvmNames;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import ru.prrsi.montazhnik.R;
import kotlin.Unit;

/**
 * Both fields are final, so one instance always renders the same branch with the same language;
 * showing different text needs a new instance.
 */
public final class ScreenSlotContent implements kotlin.jvm.functions.Function2 {
    // Selects which screen slot this lambda renders.
    public final int caseIndex;
    /**
     * True gives the English text and false the Russian text; in case 2 it instead gives the
     * filled dark-mode icon with the primary tint.
     */
    public final boolean $isEnglish;

    /**
     * The flag comes first and the index second, the reverse of the field order; swapping them at
     * a call site does not compile, because the types differ.
     */
    public ScreenSlotContent(boolean z, int i) {
        this.caseIndex = i;
        this.$isEnglish = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index map, per the trace labels: 0 defect-check title, 1 back icon, 2 dark-mode toggle
        // icon, 3 to 6 inventory screen (search hint text, title, barcode-scan icon, back icon), 7
        // back icon, 8 new-features title, 9 refresh icon, 10 vehicle diagnostics title, 11 back
        // icon. Any other value, such as 12 or -1, falls to the default.
        switch (this.caseIndex) {
            case 0:
                // The first argument must be a Composer and the second an Integer; other types
                // throw ClassCastException, and a null second argument throws NullPointerException
                // on unboxing.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the two low bits of the flags are exactly
                // 2. With flags 6, 6 & 3 = 2 gives false and 6 & 1 = 0, so the composer may skip.
                // With flags 1, 1 & 3 = 1 gives true, so the text is emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Start and end are both gated on the same check, so a started trace event is
                    // always closed after the content.
                    if (ComposerKt.isTraceInProgress()) {
                        // The integer key and the label only identify this block in traces; the
                        // flags are passed through unchanged.
                        ComposerKt.traceEventStart(1515880121, intValue, -1,
                                "ru.prrsi.montazhnik.ui.screens.DefectCheckScreen.<anonymous>.<anonymous> (DefectCheckScreen.kt:106)");
                    }
                    // The text is picked from the captured flag each run and no composition state
                    // is read, so the language cannot change without a new instance.
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "AI Defect Check" : "AI Дефектация",
                            null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping still has to move the composer past this group's stored content, so
                    // later groups stay aligned with what was recorded on the previous run.
                    composer.skipToGroupEnd();
                }
                // Every branch returns this same shared object, so a caller cannot tell branches
                // apart by the result.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1266985497, intValue2, -1,
                                "ru.prrsi.montazhnik.ui.screens.DefectCheckScreen.<anonymous>.<anonymous>.<anonymous> (DefectCheckScreen.kt:109)");
                    }
                    // The auto-mirrored arrow flips in right-to-left layouts; the localized word
                    // is passed as the icon's content description.
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            this.$isEnglish ? "Back" : "Назад", null, 0L, composer2, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-647181512, intValue3, -1,
                                "ru.prrsi.montazhnik.ui.screens.HomeScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:230)");
                    }
                    // Here the captured flag acts as a selected state rather than a language
                    // choice.
                    boolean selected = this.$isEnglish;
                    ImageVector darkMode = selected ? DarkModeKt.getDarkMode(Icons.Filled.INSTANCE) : androidx.compose.material.icons.outlined.DarkModeKt.getDarkMode(Icons.Outlined.INSTANCE);
                    // Unlike the other branches, the label comes from a string resource, so its
                    // language follows the device resources and not the captured flag.
                    String stringResource = StringResources_androidKt.stringResource(R.string.home_oled_toggle, composer3, 0);
                    long tint;
                    // Each branch opens a replace group with its own key before reading the color
                    // scheme. When the flag flips between runs, that group's content is replaced
                    // instead of reusing slots recorded by the other branch.
                    if (selected) {
                        composer3.startReplaceGroup(828834367);
                        tint = ComposeJvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable));
                    } else {
                        composer3.startReplaceGroup(828835624);
                        tint = ComposeJvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer3, MaterialTheme.$stable));
                    }
                    // One end call serves both branches, because exactly one of the two groups
                    // above was opened.
                    composer3.endReplaceGroup();
                    // The computed tint is passed explicitly here, whereas the other icon branches
                    // pass 0L.
                    ComposeJvmNames.Icon_ww6aTOc(darkMode, stringResource, null, tint, composer3, 0, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 3 and 4 emit plain text only; no field, click handler or styling is attached
            // here.
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1449372294, intValue4, -1,
                                "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous>.<anonymous>.<anonymous> (InventoryScreen.kt:160)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "Search tool…" : "Поиск инструмента…",
                            null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer4, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1638531525, intValue5, -1,
                                "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous>.<anonymous> (InventoryScreen.kt:112)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "Tool Inventory" : "Инвентаризация",
                            null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer5, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1115314446, intValue6, -1,
                                "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous>.<anonymous>.<anonymous> (InventoryScreen.kt:120)");
                    }
                    // Only the icon is emitted; no click handling is attached in this branch.
                    ComposeJvmNames.Icon_ww6aTOc(QrCodeScannerKt.getQrCodeScanner(Icons.Filled.INSTANCE),
                            this.$isEnglish ? "Scan barcode" : "Сканировать штрихкод", null, 0L, composer6, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Cases 1, 6, 7 and 11 emit the same back arrow with the same labels and differ only
            // in their trace keys, so a change to the back label has to be made in all four.
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-887045733, intValue7, -1,
                                "ru.prrsi.montazhnik.ui.screens.InventoryScreen.<anonymous>.<anonymous>.<anonymous> (InventoryScreen.kt:115)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            this.$isEnglish ? "Back" : "Назад", null, 0L, composer7, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1499666261, intValue8, -1,
                                "ru.prrsi.montazhnik.ui.screens.NewFeaturesScreen.<anonymous>.<anonymous>.<anonymous> (NewFeaturesScreen.kt:64)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            this.$isEnglish ? "Back" : "Назад", null, 0L, composer8, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(344884213, intValue9, -1,
                                "ru.prrsi.montazhnik.ui.screens.NewFeaturesScreen.<anonymous>.<anonymous> (NewFeaturesScreen.kt:61)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "New Features" : "Новые возможности",
                            null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer9, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute((intValue10 & 3) != 2, intValue10 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1565628788, intValue10, -1,
                                "ru.prrsi.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:177)");
                    }
                    // Like the other plain icon branches, no tint is computed, unlike case 2.
                    ComposeJvmNames.Icon_ww6aTOc(RefreshKt.getRefresh(Icons.Filled.INSTANCE),
                            this.$isEnglish ? "Refresh" : "Обновить", null, 0L, composer10, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute((intValue11 & 3) != 2, intValue11 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-440375175, intValue11, -1,
                                "ru.prrsi.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous> (ObdScreen.kt:166)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "Vehicle Diagnostics (OBD-II)" : "Диагностика авто (OBD-II)",
                            null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer11, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute((intValue12 & 3) != 2, intValue12 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2140318759, intValue12, -1,
                                "ru.prrsi.montazhnik.ui.screens.ObdScreen.<anonymous>.<anonymous>.<anonymous> (ObdScreen.kt:172)");
                    }
                    ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                            this.$isEnglish ? "Back" : "Назад", null, 0L, composer12, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // This branch also catches every index outside 0 to 11, so a wrong index renders the
            // safety confirmation title instead of failing.
            default:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute((intValue13 & 3) != 2, intValue13 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1350121330, intValue13, -1,
                                "ru.prrsi.montazhnik.ui.screens.SafetyCheckScreen.<anonymous>.<anonymous> (SafetyCheckScreen.kt:115)");
                    }
                    ComposeJvmNames.Text_Nvy7gAk(this.$isEnglish ? "Safety confirmation" : "Подтверждение ТБ",
                            null, 0L, null, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer13, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
