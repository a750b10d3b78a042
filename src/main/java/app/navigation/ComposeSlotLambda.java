/*
 * Renders one of two two-argument composable slots, picked by kind. Kind 0 draws the bottom
 * navigation bar with the stored string and callback. Any other value draws a clear button for a
 * search field, shown only while the string is non-empty. Both branches read the Composer and
 * changed bits from the arguments and skip the whole body when shouldExecute returns false.
 */
package app.navigation;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.screens2.EmptyValueAction;
import app.screens2.ComposeLambdaCacheO4;
import ui.components.BottomNavBarKt;

/**
 * Lambda implementation for Compose slot APIs that receive two arguments.
 */
public final class ComposeSlotLambda implements Function2 {
    /**
     * 0 selects the bottom bar; every other value selects the search field's clear button.
     */
    public final int kind;
    /**
     * For kind 0 it is passed to BottomNavBar. For other kinds, its length decides whether the
     * clear button appears.
     */
    public final String query;
    public final Function1 onQueryChange;

    public ComposeSlotLambda(int i, String str, Function1 valueCallback) {
        this.kind = i;
        this.query = str;
        this.onQueryChange = valueCallback;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is true unless the low two bits equal 2: a value of 2 gives
                // false and 3 gives true. On a skip, skipToGroupEnd moves past this group's stored
                // slots.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(974741503, intValue, -1, "ru.prrsi.montazhnik.ui.navigation.MainScaffold.<anonymous> (AppNavHost.kt:129)");
                    }
                    BottomNavBarKt.BottomNavBar(this.query, this.onQueryChange, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(793721142, intValue2, -1, "ru.prrsi.montazhnik.ui.screens.GlossarySearchBar.<anonymous> (GlossaryScreen.kt:132)");
                    }
                    // The two replace groups carry different keys, so the button's slots come and
                    // go as a unit when the query switches between empty and non-empty. Both paths
                    // close with the same endReplaceGroup.
                    if (this.query.length() > 0) {
                        composer2.startReplaceGroup(1951623716);
                        Function1 onQueryChange = this.onQueryChange;
                        boolean changed = composer2.changed(onQueryChange);
                        Object rememberedValue = composer2.rememberedValue();
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            // EmptyValueAction is remembered per onQueryChange and becomes the
                            // button's click handler.
                            rememberedValue = new EmptyValueAction(onQueryChange, 0);
                            composer2.updateRememberedValue(rememberedValue);
                        }
                        // The icon content is the shared lambda in
                        // ComposeLambdaCacheO4.snackbarLambda; the nulls and false fill the
                        // optional parameters.
                        IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, null, (Function2) ComposeLambdaCacheO4.snackbarLambda, composer2, 1572864, 62);
                    } else {
                        composer2.startReplaceGroup(1946767628);
                    }
                    composer2.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
