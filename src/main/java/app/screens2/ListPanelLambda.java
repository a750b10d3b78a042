/*
 * Replays a WorkOrderMapBlocks.WorkOrderMapBlock call from stored arguments: the items list, the
 * min and max widths and the onSelect callback, with the composer taken from the first invoke
 * argument. Both kind branches make the same call, including the trailing 0, so kind does not
 * change the result.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListPanelLambda implements Function2 {

    public final int kind;
    public final List items;
    /**
     * The width bounds are forwarded unchanged; nothing here checks their order.
     */
    public final float minWidth;
    public final float maxWidth;
    public final Function1 onSelect;
    public final int flags;

    public ListPanelLambda(
            List items,
            float minWidth,
            float maxWidth,
            Function1 onSelect,
            int flags,
            int kind
    ) {
        this.kind = kind;
        this.items = items;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches set bit 0 of flags before updateChangedFlags, so flags 0 becomes 1; the
        // second invoke argument is never read.
        switch (kind) {
            case 0:
                WorkOrderMapBlocks
                        .WorkOrderMapBlock(
                                items,
                                minWidth,
                                maxWidth,
                                onSelect,
                                (Composer) composer,
                                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                                0
                        );
                return Unit.INSTANCE;
            default:
                WorkOrderMapBlocks
                        .WorkOrderMapBlock(
                                items, minWidth, maxWidth,
                                onSelect, (Composer) composer,
                                RecomposeScopeImplKt.updateChangedFlags(flags | 1),
                                0
                        );
                return Unit.INSTANCE;
        }
    }
}
