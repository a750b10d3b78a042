/*
 * A Function2 that acts as a reusable composable body: the index fixed at construction selects one
 * of many small UI fragments, and invoke draws that fragment into the Composer it is given. Most
 * fragments draw one element: a back arrow, a settings, search, exit or microphone icon, or a line
 * of titled or placeholder text, usually built from a string resource and often styled from
 * MaterialTheme. Every branch follows the same order: cast the two arguments, ask the composer
 * whether it may skip, open a trace section if tracing is on, emit the UI, close the trace section
 * and return Unit. The only field is the final index, so one instance can be invoked repeatedly
 * and shares nothing mutable between calls.
 */
package app.screens2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.ExitToAppKt;
import androidx.compose.material.icons.filled.MicKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.VerifiedUserKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import app.compose.ComposeJvmNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.layout.ShapeHelpers;

import ru.prrsi.montazhnik.R;

/**
 * Implements the raw Function2 so the caller can invoke it with a Composer and an Integer flags
 * value; it has no type parameters, so both arguments arrive as Object and are cast inside each
 * branch.
 */
public final class ComposableLambdaHolder implements Function2 {
    // Selects which composable body invoke runs.
    public final int index;

    /**
     * Stores the branch selector and does no range check, so any int is accepted; values outside 0
     * to 28 are handled by the default branch in invoke.
     */
    public ComposableLambdaHolder(int id) {
        this.index = id;
    }

    /**
     * Returns Unit.INSTANCE on every path, including the skip path, so callers only ever see Unit.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Indexes 0 to 28 each have their own case, while 29 and any other value, negative ones
        // included, fall into default, which draws a back arrow.
        switch (index) {
            case 0:
                // p1 must be a Composer, or the cast throws ClassCastException before anything is
                // drawn.
                Composer $composer = (Composer) p1;
                // p2 is unboxed from Integer, so a null second argument throws
                // NullPointerException here and a non-Integer throws ClassCastException.
                int $changed = (Integer) p2;
                // shouldExecute gets two inputs: whether the low two bits of $changed differ from
                // 2, and the lowest bit of $changed. If it returns false, nothing below runs for
                // this call.
                if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // Skipping moves the composer past this group and leaves what was composed
                    // last time in place. The early return comes before traceEventStart, so no
                    // matching traceEventEnd is needed on this path.
                    $composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Tracing is opt-in. The start and end calls are each guarded by isTraceInProgress
                // so that a section is opened only when a tracer is listening.
                if (ComposerKt.isTraceInProgress()) {
                    // The integer is a fixed key for this body and the string is the label the
                    // tracer reports; each case passes its own pair.
                    ComposerKt.traceEventStart(-606281989, $changed, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HardwareRouterScreenKt.lambda$-606281989.<anonymous> (HardwareRouterScreen.kt:50)");
                }
                // Draws the auto-mirrored back arrow, so it flips in right-to-left layouts. The
                // back_nav string is its content description, resolved through the composer on
                // each run so it follows the current configuration. The modifier slot is null and
                // the tint slot gets 0 rather than a theme colour.
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer, 0), null, 0, $composer, 0, 12);
                // Closes the section opened above. Drawing happens between the two calls, so the
                // traced span covers only this body's emission.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the hwq_title string as text. Only the string is supplied; every other Text
            // slot gets null, 0, 0L or false.
            case 1:
                Composer $composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;
                if (!$composer2.shouldExecute(($changed2 & 3) != 2, $changed2 & 1)) {
                    $composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1373793875, $changed2, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HardwareScreenKt.lambda$-1373793875.<anonymous> (HardwareScreen.kt:77)");
                }
                // The string is read with stringResource inside the composition, so a change of
                // locale or configuration produces new text on the next recomposition.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.hwq_title, $composer2, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the same auto-mirrored back arrow with the back_nav description as case 0,
            // under its own trace key and label.
            case 2:
                Composer $composer3 = (Composer) p1;
                int $changed3 = (Integer) p2;
                if (!$composer3.shouldExecute(($changed3 & 3) != 2, $changed3 & 1)) {
                    $composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1362961677, $changed3, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HardwareScreenKt.lambda$1362961677.<anonymous> (HardwareScreen.kt:80)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer3, 0), null, 0, $composer3, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the filled settings icon, described by settings_title and tinted from the
            // theme.
            case 3:
                Composer $composer4 = (Composer) p1;
                int $changed4 = (Integer) p2;
                if (!$composer4.shouldExecute(($changed4 & 3) != 2, $changed4 & 1)) {
                    $composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2073252337, $changed4, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-2073252337.<anonymous> (HomeScreen.kt:223)");
                }
                // The tint is the onSurfaceVariant colour taken from MaterialTheme's colour scheme
                // read through this composer, so it follows the active theme, such as a switch
                // between light and dark.
                ComposeJvmNames.Icon_ww6aTOc(SettingsKt.getSettings(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.settings_title, $composer4, 0), null, ComposeJvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer4, MaterialTheme.$stable)), $composer4, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the filled search icon with no content description, tinted onSurfaceVariant
            // like the settings icon.
            case 4:
                Composer $composer5 = (Composer) p1;
                int $changed5 = (Integer) p2;
                if (!$composer5.shouldExecute(($changed5 & 3) != 2, $changed5 & 1)) {
                    $composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1719733824, $changed5, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$1719733824.<anonymous> (HomeScreen.kt:780)");
                }
                // Passing null as the content description makes the icon decorative, so
                // accessibility services do not announce it.
                ComposeJvmNames.Icon_ww6aTOc(SearchKt.getSearch(Icons.Filled.INSTANCE), null, null, ComposeJvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer5, MaterialTheme.$stable)), $composer5, 48, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the lang_switch string as a bold, padded label.
            case 5:
                Composer $composer6 = (Composer) p1;
                int $changed6 = (Integer) p2;
                if (!$composer6.shouldExecute(($changed6 & 3) != 2, $changed6 & 1)) {
                    $composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1187302631, $changed6, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$1187302631.<anonymous> (HomeScreen.kt:1194)");
                }
                // The text gets 12 dp and 6 dp padding, on the same two-value padding helper that
                // case 10 uses for its Row, plus the onSecondaryContainer colour, a bold font
                // weight and the labelMedium style. The explicit colour and weight are passed
                // alongside the typography style.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.lang_switch, $composer6, 0), ComposeJvmNames.padding_VpY3zN4(Modifier.Companion, ComposeJvmNames.Dp(12), ComposeJvmNames.Dp(6)), ComposeJvmNames.getOnSecondaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer6, MaterialTheme.$stable)), null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer6, MaterialTheme.$stable).getLabelMedium(), $composer6, 1572912, 0, 131000);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the filled exit icon, described by home_exit and tinted onSurfaceVariant,
            // matching the settings icon of case 3.
            case 6:
                Composer $composer7 = (Composer) p1;
                int $changed7 = (Integer) p2;
                if (!$composer7.shouldExecute(($changed7 & 3) != 2, $changed7 & 1)) {
                    $composer7.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-205308137, $changed7, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-205308137.<anonymous> (HomeScreen.kt:237)");
                }
                // Same shape as case 3, with only the icon vector and description resource
                // changed. A change to one of these two bodies usually belongs in the other too.
                ComposeJvmNames.Icon_ww6aTOc(ExitToAppKt.getExitToApp(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.home_exit, $composer7, 0), null, ComposeJvmNames.getOnSurfaceVariant_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer7, MaterialTheme.$stable)), $composer7, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the exit icon again, this time decorative with a null description and tinted
            // with the theme's primary colour instead of onSurfaceVariant.
            case 7:
                Composer $composer8 = (Composer) p1;
                int $changed8 = (Integer) p2;
                if (!$composer8.shouldExecute(($changed8 & 3) != 2, $changed8 & 1)) {
                    $composer8.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1193806760, $changed8, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-1193806760.<anonymous> (HomeScreen.kt:553)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ExitToAppKt.getExitToApp(Icons.Filled.INSTANCE), null, null, ComposeJvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer8, MaterialTheme.$stable)), $composer8, 48, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the home_exit_title string in bold with the titleLarge typography.
            case 8:
                Composer $composer9 = (Composer) p1;
                int $changed9 = (Integer) p2;
                if (!$composer9.shouldExecute(($changed9 & 3) != 2, $changed9 & 1)) {
                    $composer9.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-720287817, $changed9, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-720287817.<anonymous> (HomeScreen.kt:560)");
                }
                // Only the font weight and the style are set. The colour slot is 0L, so the text
                // colour comes from whatever the style and the surrounding content provide.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_exit_title, $composer9, 0), null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer9, MaterialTheme.$stable).getTitleLarge(), $composer9, 1572864, 0, 131006);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the home_exit_message string in the bodyMedium typography with no other
            // overrides.
            case 9:
                Composer $composer10 = (Composer) p1;
                int $changed10 = (Integer) p2;
                if (!$composer10.shouldExecute(($changed10 & 3) != 2, $changed10 & 1)) {
                    $composer10.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-246768874, $changed10, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-246768874.<anonymous> (HomeScreen.kt:567)");
                }
                // Unlike case 8, no font weight is passed here, so the text keeps bodyMedium's own
                // weight.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_exit_message, $composer10, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer10, MaterialTheme.$stable).getBodyMedium(), $composer10, 0, 0, 131070);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws a small horizontal badge: a shield icon, a gap and the home_verified text laid
            // out in one Row.
            case 10:
                Composer $composer11 = (Composer) p1;
                int $changed11 = (Integer) p2;
                if (!$composer11.shouldExecute(($changed11 & 3) != 2, $changed11 & 1)) {
                    $composer11.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1255606226, $changed11, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$1255606226.<anonymous> (HomeScreen.kt:599)");
                }
                // A Row padded 8 dp across and 4 dp down, with its children centred vertically.
                Modifier modifier = ComposeJvmNames.padding_VpY3zN4(Modifier.Companion, ComposeJvmNames.Dp(8), ComposeJvmNames.Dp(4));
                // Centring vertically keeps the 14 dp icon level with the smaller label text in
                // the same row.
                Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                // Start arrangement packs the children from the leading edge, so any spare width
                // is left after the text.
                Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                // The 384 marks parameter 2, the vertical alignment, as static.
                RowKt.Row(modifier, start, centerVertically, (RowScope rowScope, Composer rowComposer, Integer rowChanged) -> {
                // The icon is decorative (null description), sized to 14 dp through the size
                // helper and tinted onSecondaryContainer, the same colour as the text beside it.
                ComposeJvmNames.Icon_ww6aTOc(VerifiedUserKt.getVerifiedUser(Icons.Filled.INSTANCE), null, ComposeJvmNames.size_3ABfNKs(Modifier.Companion, ComposeJvmNames.Dp(14)), ComposeJvmNames.getOnSecondaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer11, MaterialTheme.$stable)), $composer11, 432, 0);
                // Puts a horizontal spacer of width 4 between the icon and the text; it is the
                // only separation between them, since the Row itself adds no spacing under Start
                // arrangement.
                ShapeHelpers.addWidthSpacer(4, Modifier.Companion, $composer11, 6);
                // The text uses the onSecondaryContainer colour and the labelSmall typography, so
                // icon and label share one colour.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_verified, $composer11, 0), null, ComposeJvmNames.getOnSecondaryContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer11, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography($composer11, MaterialTheme.$stable).getLabelSmall(), $composer11, 0, 0, 131066);
                // The Row's content lambda must return Unit; the children above are emitted as
                // side effects of the calls, not through this value.
                return Unit.INSTANCE;
                }, $composer11, 384, 0);
                // Here the trace section spans the whole Row call, including the composition of
                // its three children.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the home_search_placeholder string as plain unstyled text.
            case 11:
                Composer $composer12 = (Composer) p1;
                int $changed12 = (Integer) p2;
                if (!$composer12.shouldExecute(($changed12 & 3) != 2, $changed12 & 1)) {
                    $composer12.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1306563393, $changed12, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HomeScreenKt.lambda$-1306563393.<anonymous> (HomeScreen.kt:778)");
                }
                // Apart from the resource, the call is identical to case 1, so both render with
                // the inherited text style.
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.home_search_placeholder, $composer12, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer12, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the hybrid_title string as plain text.
            case 12:
                Composer $composer13 = (Composer) p1;
                int $changed13 = (Integer) p2;
                if (!$composer13.shouldExecute(($changed13 & 3) != 2, $changed13 & 1)) {
                    $composer13.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-864397985, $changed13, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HybridArchitectureScreenKt.lambda$-864397985.<anonymous> (HybridArchitectureScreen.kt:61)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.hybrid_title, $composer13, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer13, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 13:
                Composer $composer14 = (Composer) p1;
                int $changed14 = (Integer) p2;
                if (!$composer14.shouldExecute(($changed14 & 3) != 2, $changed14 & 1)) {
                    $composer14.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(946763967, $changed14, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$HybridArchitectureScreenKt.lambda$946763967.<anonymous> (HybridArchitectureScreen.kt:64)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer14, 0), null, 0, $composer14, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the job_stack_title string as plain text.
            case 14:
                Composer $composer15 = (Composer) p1;
                int $changed15 = (Integer) p2;
                if (!$composer15.shouldExecute(($changed15 & 3) != 2, $changed15 & 1)) {
                    $composer15.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1207174937, $changed15, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$JobStackScreenKt.lambda$-1207174937.<anonymous> (JobStackScreen.kt:97)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.job_stack_title, $composer15, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer15, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 15:
                Composer $composer16 = (Composer) p1;
                int $changed16 = (Integer) p2;
                if (!$composer16.shouldExecute(($changed16 & 3) != 2, $changed16 & 1)) {
                    $composer16.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1529580615, $changed16, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$JobStackScreenKt.lambda$1529580615.<anonymous> (JobStackScreen.kt:100)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer16, 0), null, 0, $composer16, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 16:
                Composer $composer17 = (Composer) p1;
                int $changed17 = (Integer) p2;
                if (!$composer17.shouldExecute(($changed17 & 3) != 2, $changed17 & 1)) {
                    $composer17.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1824465253, $changed17, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$LoginScreenKt.lambda$1824465253.<anonymous> (LoginScreen.kt:142)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer17, 0), null, 0, $composer17, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the manual_guide_title string as plain text.
            case 17:
                Composer $composer18 = (Composer) p1;
                int $changed18 = (Integer) p2;
                if (!$composer18.shouldExecute(($changed18 & 3) != 2, $changed18 & 1)) {
                    $composer18.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2077455305, $changed18, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$2077455305.<anonymous> (ManualGuideScreen.kt:56)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.manual_guide_title, $composer18, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer18, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 18:
                Composer $composer19 = (Composer) p1;
                int $changed19 = (Integer) p2;
                if (!$composer19.shouldExecute(($changed19 & 3) != 2, $changed19 & 1)) {
                    $composer19.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(146024233, $changed19, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$146024233.<anonymous> (ManualGuideScreen.kt:59)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer19, 0), null, 0, $composer19, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the same manual_guide_title text as case 17. The two cases differ only in
            // trace key and label, so each can be recomposed and traced separately.
            case 19:
                Composer $composer20 = (Composer) p1;
                int $changed20 = (Integer) p2;
                if (!$composer20.shouldExecute(($changed20 & 3) != 2, $changed20 & 1)) {
                    $composer20.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(289430310, $changed20, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$289430310.<anonymous> (ManualGuideScreen.kt:156)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.manual_guide_title, $composer20, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer20, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 20:
                Composer $composer21 = (Composer) p1;
                int $changed21 = (Integer) p2;
                if (!$composer21.shouldExecute(($changed21 & 3) != 2, $changed21 & 1)) {
                    $composer21.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1141081030, $changed21, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$1141081030.<anonymous> (ManualGuideScreen.kt:159)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer21, 0), null, 0, $composer21, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 21:
                Composer $composer22 = (Composer) p1;
                int $changed22 = (Integer) p2;
                if (!$composer22.shouldExecute(($changed22 & 3) != 2, $changed22 & 1)) {
                    $composer22.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1568325569, $changed22, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$1568325569.<anonymous> (ManualGuideScreen.kt:179)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer22, 0), null, 0, $composer22, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 22:
                Composer $composer23 = (Composer) p1;
                int $changed23 = (Integer) p2;
                if (!$composer23.shouldExecute(($changed23 & 3) != 2, $changed23 & 1)) {
                    $composer23.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-635533272, $changed23, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ManualGuideScreenKt.lambda$-635533272.<anonymous> (ManualGuideScreen.kt:262)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer23, 0), null, 0, $composer23, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 23:
                Composer $composer24 = (Composer) p1;
                int $changed24 = (Integer) p2;
                if (!$composer24.shouldExecute(($changed24 & 3) != 2, $changed24 & 1)) {
                    $composer24.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1484842759, $changed24, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$MentorScreenKt.lambda$1484842759.<anonymous> (MentorScreen.kt:131)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer24, 0), null, 0, $composer24, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the mentor_ask_placeholder string as plain unstyled text.
            case 24:
                Composer $composer25 = (Composer) p1;
                int $changed25 = (Integer) p2;
                if (!$composer25.shouldExecute(($changed25 & 3) != 2, $changed25 & 1)) {
                    $composer25.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-8739846, $changed25, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$MentorScreenKt.lambda$-8739846.<anonymous> (MentorScreen.kt:294)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.mentor_ask_placeholder, $composer25, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer25, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the filled microphone icon, tinted with the theme's primary colour.
            case 25:
                Composer $composer26 = (Composer) p1;
                int $changed26 = (Integer) p2;
                if (!$composer26.shouldExecute(($changed26 & 3) != 2, $changed26 & 1)) {
                    $composer26.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-888321931, $changed26, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$MentorScreenKt.lambda$-888321931.<anonymous> (MentorScreen.kt:300)");
                }
                // Its content description is a fixed string literal rather than a value read
                // through stringResource, so it stays the same whatever locale is active.
                ComposeJvmNames.Icon_ww6aTOc(MicKt.getMic(Icons.Filled.INSTANCE), "Голос", null, ComposeJvmNames.getPrimary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme($composer26, MaterialTheme.$stable)), $composer26, 48, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the mesh_power_title string as plain text.
            case 26:
                Composer $composer27 = (Composer) p1;
                int $changed27 = (Integer) p2;
                if (!$composer27.shouldExecute(($changed27 & 3) != 2, $changed27 & 1)) {
                    $composer27.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1367987907, $changed27, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$MeshPowerScreenKt.lambda$-1367987907.<anonymous> (MeshPowerScreen.kt:47)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.mesh_power_title, $composer27, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer27, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the back arrow with the back_nav description under this case's own trace key
            // and label.
            case 27:
                Composer $composer28 = (Composer) p1;
                int $changed28 = (Integer) p2;
                if (!$composer28.shouldExecute(($changed28 & 3) != 2, $changed28 & 1)) {
                    $composer28.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(134112413, $changed28, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$MeshPowerScreenKt.lambda$134112413.<anonymous> (MeshPowerScreen.kt:50)");
                }
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer28, 0), null, 0, $composer28, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Draws the ocr_title string as plain text.
            case 28:
                Composer $composer29 = (Composer) p1;
                int $changed29 = (Integer) p2;
                if (!$composer29.shouldExecute(($changed29 & 3) != 2, $changed29 & 1)) {
                    $composer29.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(98796925, $changed29, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OcrScreenKt.lambda$98796925.<anonymous> (OcrScreen.kt:116)");
                }
                ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ocr_title, $composer29, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer29, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Reached for index 29 and for any index not matched above. It draws the back arrow
            // with the back_nav description, so an out-of-range index still renders a back icon
            // instead of failing.
            default:
                Composer $composer30 = (Composer) p1;
                int $changed30 = (Integer) p2;
                // Uses the same skip check as every case, so an unchanged default body is skipped
                // the same way.
                if (!$composer30.shouldExecute(($changed30 & 3) != 2, $changed30 & 1)) {
                    $composer30.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1482805469, $changed30, -1, "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$OcrScreenKt.lambda$1482805469.<anonymous> (OcrScreen.kt:119)");
                }
                // The arguments are identical to case 0, so this body looks the same as the other
                // back-arrow cases; only its trace key and label tell them apart.
                ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.back_nav, $composer30, 0), null, 0, $composer30, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Like every branch, this one ends by returning Unit.INSTANCE, so the switch needs
                // no code after it.
                return Unit.INSTANCE;
        }
    }
}
