package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for GisTraceOverlay that holds its three arguments. flags | 1 sets the low bit so
 * the re-run call executes instead of skipping.
 */
public final class DataContentLambda implements Function2 {

    public final String title;

    public final double value;

    public final List items;

    public final int flags;

    public DataContentLambda(
            String title,
            double value,
            List items,
            int flags
    ) {
        this.title = title;
        this.value = value;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        GisTraceOverlayKt.GisTraceOverlay(
                title,
                value,
                items,
                (Composer) a,
                RecomposeScopeImplKt.updateChangedFlags(this.flags | 1)
        );
        return Unit.INSTANCE;
    }
}
