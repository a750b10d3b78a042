/*
 * Two-argument composable callback that re-calls one of two card composables with a saved text,
 * content lambda and changed flags. Direction 0 uses InfoCards.electCard and any other value uses
 * ObdScreen.snapshotCard.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TextContentWrapper implements Function2 {
    public final String text;
    public final Function2 content;
    /**
     * Flags saved at construction; invoke uses these, not its own second argument.
     */
    public final int changed;
    public final int $parityDirect;

    public TextContentWrapper(String text, Function2 content, int changed, int direction) {
        this.$parityDirect = direction;
        this.text = text;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        switch (this.$parityDirect) {
            case 0:
                {
                    // Bit 0 is set before updateChangedFlags, so the called card runs instead of
                    // skipping.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    InfoCards.electCard(text, content, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ObdScreen.snapshotCard(text, content, composer, updateChangedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
