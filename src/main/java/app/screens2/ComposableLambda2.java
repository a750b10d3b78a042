/*
 * Renders one small Compose fragment, either a text label or an icon, chosen by an integer fixed
 * when the object is built, so a single class can serve as many different two-argument composable
 * lambdas. The Compose runtime calls invoke with a Composer and a boxed int of change flags.
 * invoke switches on index, and each branch asks shouldExecute whether to run. A running branch
 * opens a trace section if tracing is active, emits its Text or Icon through ComposeJvmNames, and
 * closes the section; a branch that does not run skips to its group end. Labels come either from
 * string resources looked up through the composer or from fixed literals, and icons come from the
 * Material icon sets. The index is the only state, and it cannot change after construction.
 */
package app.screens2;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.FaceKt;
import androidx.compose.material.icons.filled.FingerprintKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ComposeJvmNames;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ru.prrsi.montazhnik.R;

/* Shared composable lambda bodies (titles, labels and icons), selected by index. */
public final class ComposableLambda2 implements Function2 {
    /**
     * Chooses the branch that invoke runs. The values 0 through 28 each pick a specific label or
     * icon. Any other value, including a negative one, falls to the default branch, which draws a
     * back arrow. Because the field is final, one instance renders the same fragment on every
     * recomposition.
     */
    public final int index;

    /**
     * Accepts any int without checking it. An unknown value is not rejected; it simply reaches the
     * default branch of invoke, so new ComposableLambda2(99) draws the back-arrow icon rather than
     * failing.
     */
    public ComposableLambda2(int i) {
        index = i;
    }

    /**
     * Holds the body for index 28, which sits outside the switch but keeps the same sequence as
     * the inline cases: check for a skip, open the trace, emit, close the trace, return. It casts
     * its arguments the same way. A first argument that is not a Composer throws
     * ClassCastException, and a null second argument throws NullPointerException when it is
     * unboxed.
     */
    private final Object invokeBrigadeTitle(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // The first argument is false only when the low two bits of the flags equal 2. For changed
        // = 2, 2 & 3 = 2, so false is passed and the composer may choose to skip. For changed = 0
        // or 3 the value is true and the body runs. The lowest bit, changed & 1, is passed on as
        // the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Both trace calls are guarded by isTraceInProgress, so the label string is only
                // handed over while a trace is running. The start here and the end below must stay
                // paired, because traceEventEnd closes the section that this call opens.
                ComposerKt.traceEventStart(-525457731, intValue, -1,
                        "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BrigadeScreenKt.lambda$-525457731.<anonymous> (BrigadeScreen.kt:81)");
            }
            // Resolves brigade_title through the composer, so the text follows the current
            // configuration's resources. The remaining Text parameters are null, 0, 0L or false,
            // followed by the same trailing int constants used by every Text call in this class.
            ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.brigade_title, composer, 0), null, 0L,
                    null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            // This check is repeated rather than cached, so tracing that starts or stops during
            // the emit call is still matched correctly.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when shouldExecute returns false. skipToGroupEnd moves the composer past
            // this group and keeps the output recorded on the previous pass, so the label stays on
            // screen without being emitted again.
            composer.skipToGroupEnd();
        }
        // Both paths return Unit.INSTANCE, which is the result the Function2 contract expects from
        // a composable lambda body.
        return Unit.INSTANCE;
    }

    /**
     * The entry point the runtime calls with a Composer and the changed flags. Every branch casts
     * and reads both arguments itself and returns Unit.INSTANCE. A new case therefore needs the
     * whole sequence of skip check, trace start, emit, trace end and skip-to-end, not just the
     * emit call.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        // Text labels are at indexes 1, 3, 4, 6, 8 to 16, 19, 20, 22, 24 and 28. Back-arrow icons
        // are at 0, 2, 5, 7, 17, 21, 23, 27 and the default. Index 18 is an add icon, and 25 and
        // 26 are fingerprint and face icons inside a centred Box.
        switch (this.index) {
            // Index 0 draws a back arrow whose content description is the back_nav string, so
            // accessibility services have a label to announce.
            case 0:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1641993349, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$AcousticScreenKt.lambda$-1641993349.<anonymous> (AcousticScreen.kt:108)");
                        }
                        // The arrow comes from the auto-mirrored set, so it flips for
                        // right-to-left layouts. The modifier and tint are passed as null and 0L,
                        // and the trailing ints are the same ones every back-arrow icon here
                        // passes.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 1 shows the activation_title string as plain Text. No style or colour
            // arguments are set, so the text inherits whatever the caller's surroundings provide.
            case 1:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1849253505, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ActivationScreenKt.lambda$1849253505.<anonymous> (ActivationScreen.kt:105)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.activation_title,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 2 is another back arrow with the back_nav description, identical in output to
            // index 0. Only its trace key and trace label differ.
            case 2:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1417457887, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ActivationScreenKt.lambda$-1417457887.<anonymous> (ActivationScreen.kt:108)");
                        }
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 3 shows the activation_code_label string, which suits a slot that takes a
            // composable label, such as a text field's label lambda.
            case 3:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(748248193, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ActivationScreenKt.lambda$748248193.<anonymous> (ActivationScreen.kt:215)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.activation_code_label,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 4 shows the ac_title string as Text. Index 5 follows with the matching back
            // arrow.
            case 4:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1074836761, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$AgentRulesScreenKt.lambda$1074836761.<anonymous> (AgentRulesScreen.kt:48)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ac_title, composer, 0),
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 5 draws the back arrow with the back_nav description. It is one of nine
            // branches that produce this same icon.
            case 5:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1484232825, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$AgentRulesScreenKt.lambda$1484232825.<anonymous> (AgentRulesScreen.kt:51)");
                        }
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 6 shows a fixed literal instead of a string resource, so the text does not
            // change with the device locale.
            case 6:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-304621923, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ArAssistantScreenKt.lambda$-304621923.<anonymous> (ArAssistantScreen.kt:67)");
                        }
                        // Unlike the resource-based Text calls, this one passes 6 rather than 0 as
                        // the first of its trailing int arguments. The other literal labels at
                        // indexes 14, 15 and 16 do the same.
                        ComposeJvmNames.Text_Nvy7gAk("AR-\u043f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0438 \u00b7 \u0441\u0442\u0430\u0436\u0451\u0440",
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 6, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 7 draws the back arrow with the back_nav description. It shares one trace
            // label source with indexes 6, 8 and 9.
            case 7:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2011995651, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ArAssistantScreenKt.lambda$-2011995651.<anonymous> (ArAssistantScreen.kt:69)");
                        }
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1808839256, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ArAssistantScreenKt.lambda$-1808839256.<anonymous> (ArAssistantScreen.kt:144)");
                        }
                        // Index 8 shows the ar_assistant_mark_label string. Index 9, right after
                        // it, supplies ar_assistant_mark_ph, so the two can fill the label and
                        // placeholder of one input.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ar_assistant_mark_label,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-427955607, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$ArAssistantScreenKt.lambda$-427955607.<anonymous> (ArAssistantScreen.kt:145)");
                        }
                        // Index 9 resolves ar_assistant_mark_ph through the composer, in the same
                        // way as the label at index 8.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.ar_assistant_mark_ph,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 10 shows the bag_title string. Indexes 10 to 19 together provide the titles,
            // tab labels, field labels and icons that share the bag_ resource prefix.
            case 10:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1958085013, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$1958085013.<anonymous> (BaggageScreen.kt:143)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bag_title, composer, 0),
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 11 shows the bag_tab_materials label. The other tab label, bag_tab_tools, sits
            // at index 19, not next to it.
            case 11:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1148196497, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$1148196497.<anonymous> (BaggageScreen.kt:164)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bag_tab_materials,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 12 shows bag_bind_title as Text. The same string is reused at index 18 as the
            // content description of the add icon.
            case 12:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-723280188, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$-723280188.<anonymous> (BaggageScreen.kt:332)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bag_bind_title, composer,
                                0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Index 13 shows the bag_tool_name_label string. Index 14, which follows, is a fixed
            // literal rather than a resource.
            case 13:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1572030101, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$1572030101.<anonymous> (BaggageScreen.kt:378)");
                        }
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bag_tool_name_label,
                                composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1428518348, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$-1428518348.<anonymous> (BaggageScreen.kt:379)");
                        }
                        // Index 14 shows a fixed literal text. The value is the same in every
                        // locale and is passed with the same 6 in the first trailing argument as
                        // the other literals.
                        ComposeJvmNames.Text_Nvy7gAk("OTDR EXFO MaxTester", null, 0L, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1547651660, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$1547651660.<anonymous> (BaggageScreen.kt:397)");
                        }
                        // Index 15 shows a fixed literal label, with the same trailing arguments
                        // as indexes 6, 14 and 16.
                        ComposeJvmNames.Text_Nvy7gAk("MAC-\u0430\u0434\u0440\u0435\u0441", null, 0L, null, 0L, null, null, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-56352213, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$-56352213.<anonymous> (BaggageScreen.kt:398)");
                        }
                        // Index 16 shows a fixed text made of six colon-separated hex pairs. It is
                        // passed as-is and never read from resources or formatted.
                        ComposeJvmNames.Text_Nvy7gAk("AA:BB:CC:DD:EE:01", null, 0L, null, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(609657397, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$609657397.<anonymous> (BaggageScreen.kt:146)");
                        }
                        // Index 17 draws the back arrow with the back_nav description. Its trace
                        // label points earlier in the same source than the labels of indexes 10 to
                        // 16.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-268243230, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$-268243230.<anonymous> (BaggageScreen.kt:151)");
                        }
                        // Index 18 draws the filled Add icon, not a back arrow. It uses
                        // bag_bind_title as its content description, so the icon and the Text at
                        // index 12 announce the same words.
                        ComposeJvmNames.Icon_ww6aTOc(AddKt.getAdd(Icons.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.bag_bind_title, composer, 0), null,
                                0L, composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2041900506, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BaggageScreenKt.lambda$2041900506.<anonymous> (BaggageScreen.kt:163)");
                        }
                        // Index 19 shows the bag_tab_tools string, the second of the two tab
                        // labels alongside index 11.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bag_tab_tools, composer,
                                0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1979311660, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BarcodeScannerScreenKt.lambda$-1979311660.<anonymous> (BarcodeScannerScreen.kt:95)");
                        }
                        // Index 20 shows the barcode_title string. Index 21 supplies the matching
                        // back arrow.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.barcode_title, composer,
                                0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-914430668, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BarcodeScannerScreenKt.lambda$-914430668.<anonymous> (BarcodeScannerScreen.kt:98)");
                        }
                        // Index 21 draws the back arrow with the back_nav description. Apart from
                        // its trace key it is the same as the others.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(750643869, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BiDashboardScreenKt.lambda$750643869.<anonymous> (BiDashboardScreen.kt:55)");
                        }
                        // Index 22 shows the bi_title string as Text.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bi_title, composer, 0),
                                null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-956729859, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BiDashboardScreenKt.lambda$-956729859.<anonymous> (BiDashboardScreen.kt:58)");
                        }
                        // Index 23 draws the back arrow with the back_nav description, alongside
                        // the title at index 22.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1316960637, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BimSlamDemoScreenKt.lambda$1316960637.<anonymous> (BimSlamDemoScreen.kt:54)");
                        }
                        // Index 24 shows the bim_demo_title string. It has no back-arrow partner
                        // among these indexes.
                        ComposeJvmNames.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.bim_demo_title, composer,
                                0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 0, 0, 262142);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-99792299, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BiometricScreenKt.lambda$-99792299.<anonymous> (BiometricScreen.kt:121)");
                        }
                        // Centered box holding the fingerprint icon
                        Alignment center = Alignment.Companion.getCenter();
                        // The companion value serves as the Box modifier and, inside the content
                        // lambda, as the base that the 56 dp size modifier is built on.
                        Modifier.Companion companion = Modifier.Companion;
                        // A centred Box with propagateMinConstraints false: the child is measured
                        // at its own size, and the empty Modifier makes the box wrap its content.
                        BoxKt.Box(companion, center, false, (BoxScope instance, Composer composer1, Integer changed) -> {
                        // The content lambda runs inside the Box, so the icon is what gets
                        // centred. It takes the filled Fingerprint icon.
                        ImageVector fingerprint = FingerprintKt.getFingerprint(Icons.Filled.INSTANCE);
                        // The white colour is read through ComposeJvmNames as a packed long and
                        // passed as the tint, so the icon stays white whatever the content colour
                        // around it.
                        long white_0d7_KjU = ComposeJvmNames.getWhite_0d7_KjU();
                        // The icon has no content description, unlike the back arrows. Its size is
                        // fixed at 56 dp through size_3ABfNKs on the companion modifier, so the
                        // layout does not depend on the icon's own intrinsic size.
                        ComposeJvmNames.Icon_ww6aTOc(fingerprint, null, ComposeJvmNames.size_3ABfNKs(companion, ComposeJvmNames.Dp(56)),
                                white_0d7_KjU, composer, 3504, 0);
                        return Unit.INSTANCE;
                        }, composer, 48, 5);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-961712172, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BiometricScreenKt.lambda$-961712172.<anonymous> (BiometricScreen.kt:142)");
                        }
                        // Centered box holding the face icon
                        Alignment center = Alignment.Companion.getCenter();
                        Modifier.Companion companion = Modifier.Companion;
                        // Index 26 uses the same Box call as index 25, with the same centring, the
                        // same false flag and the same trailing ints. Only the icon inside
                        // changes.
                        BoxKt.Box(companion, center, false, (BoxScope instance, Composer composer1, Integer changed) -> {
                        // The filled Face icon replaces the fingerprint. The white tint and 56 dp
                        // size are the same as at index 25, so the two branches render at matching
                        // size.
                        ImageVector face = FaceKt.getFace(Icons.Filled.INSTANCE);
                        long white_0d7_KjU = ComposeJvmNames.getWhite_0d7_KjU();
                        ComposeJvmNames.Icon_ww6aTOc(face, null, ComposeJvmNames.size_3ABfNKs(companion, ComposeJvmNames.Dp(56)),
                                white_0d7_KjU, composer, 3504, 0);
                        return Unit.INSTANCE;
                        }, composer, 48, 5);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1986275211, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BookScreenKt.lambda$1986275211.<anonymous> (BookScreen.kt:72)");
                        }
                        // Index 27 draws the back arrow with a literal content description instead
                        // of the back_nav resource, so that description does not follow the
                        // locale. It passes 48 rather than 0 as the first trailing int.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                "\u041d\u0430\u0437\u0430\u0434", null, 0L, composer, 48, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 28:
                // Index 28 delegates to invokeBrigadeTitle and returns its Unit result. The
                // behaviour matches the inline cases.
                return invokeBrigadeTitle(o, o1);
            // This branch also catches every index outside 0 to 28. Without an explicit case 29,
            // an out-of-range value renders this back arrow instead of throwing.
            default:
                {
                    Composer composer = (Composer) o;
                    int intValue = (Integer) o1;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2069565981, intValue, -1,
                                    "ru.prrsi.montazhnik.ui.screens.ComposableSingletons$BrigadeScreenKt.lambda$2069565981.<anonymous> (BrigadeScreen.kt:84)");
                        }
                        // The back arrow with the back_nav description pairs with the brigade
                        // title at index 28. It is the ninth branch that emits this same icon.
                        ComposeJvmNames.Icon_ww6aTOc(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE),
                                StringResources_androidKt.stringResource(R.string.back_nav, composer, 0), null, 0L,
                                composer, 0, 12);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    // As in every other branch, the result is Unit.INSTANCE whether the body ran
                    // or was skipped.
                    return Unit.INSTANCE;
                }
        }
    }
}
