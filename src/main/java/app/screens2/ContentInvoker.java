/*
 * Replays one of two text composables with a re-derived change-flag word. Kind 0 calls
 * OcrScreenKt.showErrorCodeSearch, and any other kind calls SpliceCheckScreenKt.verdictCard, both
 * with the stored text.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Лямбда перезапуска одного из двух composable с текстом; вариант выбирается по kind.
 */
public final class ContentInvoker implements Function2 {
    /**
     * Taken as the last constructor argument. Only 0 is special, so 1, 5 or -1 all reach
     * verdictCard.
     */
    public final int kind;
    public final String text;
    public final int flags;

    public ContentInvoker(String text, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.flags = flags;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches OR 1 into flags before updateChangedFlags, so stored flags 6 gives
                // updateChangedFlags(7).
                OcrScreenKt.showErrorCodeSearch(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            default:
                String str = this.text;
                SpliceCheckScreenKt.verdictCard(str, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
