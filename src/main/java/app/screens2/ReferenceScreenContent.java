/*
 * Composes a TopAppBar for one of two reference screens, chosen by kind. Both branches share one
 * shape: a title slot from ArticleContentLambda over the captured ReferenceSection, a navigation
 * slot around onBack, no actions, and a skip path when the composer permits. They differ only in
 * the values given to ArticleContentLambda and ComposeLambdaHolder and in the keys passed to
 * rememberComposableLambda.
 */
package app.screens2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.fieldwork.ReferenceSection;

/**
 * TopAppBar-лямбда экранов ReferenceArticleScreen (kind 0) и ReferenceDetailScreen.
 */
public final class ReferenceScreenContent implements Function2 {
    /**
     * Taken as the last constructor argument. A value of 0 selects the article branch, and any
     * other value selects the detail branch.
     */
    public final int kind;
    public final ReferenceSection state;
    public final Function0 onBack;

    public ReferenceScreenContent(ReferenceSection state, Function0 onBack, int kind) {
        this.kind = kind;
        this.state = state;
        this.onBack = onBack;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // With intValue 2, the first argument is false and bit 0 is clear, so the composer
                // may skip; with 1 or 3, the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(976634039, intValue, -1, "com.example.fieldapp.ui.screens.ReferenceArticleScreen.<anonymous> (ReferenceArticleScreen.kt:68)");
                    }
                    // The title uses ArticleContentLambda(state, 0) and the navigation slot uses
                    // ComposeLambdaHolder(2, onBack), while the detail branch uses 2 and 4
                    // instead.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-1325209221, true, new ArticleContentLambda(this.state, 0), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(1184354813, true, new ComposeLambdaHolder(2, this.onBack), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-584803535, intValue, -1, "com.example.fieldapp.ui.screens.ReferenceDetailScreen.<anonymous> (ReferenceDetailScreen.kt:81)");
                    }
                    // Mirrors the article branch but uses ArticleContentLambda(state, 2),
                    // ComposeLambdaHolder(4, onBack) and its own keys. Keep the two branches in
                    // step when changing the bar.
                    AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(1478967797, true, new ArticleContentLambda(this.state, 2), composer, 54), null, ComposableLambdaKt.rememberComposableLambda(-802154121, true, new ComposeLambdaHolder(4, this.onBack), composer, 54), null, 0.0f, null, null, null, composer, 390, 250);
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
