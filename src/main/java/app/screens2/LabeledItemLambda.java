/*
 * Holds the seven arguments of a ManualGuideArticleScreen call and repeats that call when given a
 * Composer, returning Unit. The call's changed value is derived from the stored flags; the second
 * invoke argument is ignored.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import storage.WorkMode;

public final class LabeledItemLambda implements Function2 {

    public final boolean enabled;

    public final String label;

    public final WorkMode category;

    public final int first;

    public final int second;

    public final Function0 content;

    public final int flags;

    public LabeledItemLambda(
            boolean enabled,
            String label,
            WorkMode category,
            int first,
            int second,
            Function0 content,
            int flags
    ) {
        this.enabled = enabled;
        this.label = label;
        this.category = category;
        this.first = first;
        this.second = second;
        this.content = content;
        this.flags = flags;
    }

    /**
     * Arguments are copied to locals and passed in the constructor's order: enabled, label,
     * category, first, second, content. Swapping the two int fields at construction would silently
     * swap them in the screen call.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        boolean enabledValue = enabled;
        String labelValue = label;
        WorkMode categoryValue = this.category;
        int firstValue = first;
        int secondValue = second;
        Function0 contentValue = content;
        Composer composer = (Composer) composerArg;
        // flags | 1 forces bit 0 on, so flags 2 becomes 3 before updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ManualGuideScreenKt.ManualGuideArticleScreen(
                enabledValue,
                labelValue,
                categoryValue,
                firstValue,
                secondValue,
                contentValue,
                composer,
                changedFlags
        );

        return Unit.INSTANCE;
    }
}
