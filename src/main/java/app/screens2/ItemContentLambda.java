/*
 * Stores the arguments of a ReferenceArticleScreen call so that, given a Composer, it can make
 * that call again with the same inputs and return Unit. The second invoke argument is ignored; the
 * changed value comes from the stored flags instead.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import storage.WorkMode;

public final class ItemContentLambda implements Function2 {

    public final int kind;

    public final int index;

    public final Function0 content;

    public final WorkMode category;

    public final boolean selected;

    public final int flags;

    public ItemContentLambda(
            int kind,
            int index,
            Function0 content,
            WorkMode category,
            boolean selected,
            int flags
    ) {
        this.kind = kind;
        this.index = index;
        this.content = content;
        this.category = category;
        this.selected = selected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        int kindValue = kind;
        int indexValue = index;
        Function0 contentValue = content;
        // Despite its name, this local holds the stored WorkMode, which is passed as the fourth
        // argument.
        WorkMode occupancyCallback = category;
        boolean selected = this.selected;
        Composer composer = (Composer) a;
        // Bit 0 is set before updateChangedFlags, so stored flags 4 become 5 and flags 5 stay 5
        // going into the update.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ReferenceArticleScreenKt.ReferenceArticleScreen(
                kindValue, indexValue, contentValue, occupancyCallback, selected, composer, changedFlags
        );
        return Unit.INSTANCE;
    }
}
