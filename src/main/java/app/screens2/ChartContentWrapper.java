/*
 * Restart callback that re-runs OtdrTraceGraph with the captured rotationY, rotationZ and shape.
 * The Integer passed to invoke is read and then replaced by flags computed from the saved changed
 * mask.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;

public final class ChartContentWrapper implements kotlin.jvm.functions.Function2 {
    public final double rotationY;
    public final double rotationZ;
    public final List shape;
    public final int changed;

    public ChartContentWrapper(double rotationY, double rotationZ, List shape, int changed) {
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;

        int flags = ((Integer) p2).intValue();
        double rotationY = this.rotationY;
        double rotationZ = this.rotationZ;
        List shape = this.shape;
        // Setting the 1 bit marks the call as forced. For example, a stored changed of 0 is passed
        // as 1 before adjustment.
        flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OtdrScreensKt.OtdrTraceGraph(rotationY, rotationZ, shape, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
