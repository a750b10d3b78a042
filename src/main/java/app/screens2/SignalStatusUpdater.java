/*
 * Zero-argument action that fills three untyped states in one step, with value types that depend
 * on the direction. Directions 0 and 1 set a connection kind string, the matching FaultTree
 * decision tree and a one-item hint list. The default branch writes a formatted date string, a
 * clamped score as a Double, and Boolean.TRUE. Whatever reads the states has to expect the types
 * of the branch that ran.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import app.advisor.DecisionNode;
import app.advisor.FaultTree;
import app.field.AppStarter;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class SignalStatusUpdater implements Function0 {
    public final MutableState $connectionLabel$delegate;
    public final int $parityDirect;
    public final MutableState $signalState$delegate;
    public final MutableState $hintsState$delegate;

    public SignalStatusUpdater(MutableState connectionLabel, MutableState signalState, MutableState hintsState, int direction) {
        this.$parityDirect = direction;
        this.$connectionLabel$delegate = connectionLabel;
        this.$signalState$delegate = signalState;
        this.$hintsState$delegate = hintsState;
    }

    public SignalStatusUpdater(AppStarter starter, MutableState connectionLabel, MutableState signalState, MutableState hintsState) {
        // This constructor fixes the direction at 2, so invoke always takes the default branch;
        // the starter argument is not stored.
        this.$parityDirect = 2;
        this.$connectionLabel$delegate = connectionLabel;
        this.$signalState$delegate = signalState;
        this.$hintsState$delegate = hintsState;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                {
                    this.$connectionLabel$delegate.setValue("gpon");
                    DecisionNode gponTree = FaultTree.gponTree;
                    this.$signalState$delegate.setValue(gponTree);
                    List hints = kotlin.collections.CollectionsKt.listOf("GPON (\u043d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438)");
                    this.$hintsState$delegate.setValue(hints);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    this.$connectionLabel$delegate.setValue("fiber");
                    DecisionNode fiberTree = FaultTree.fiberTree;
                    this.$signalState$delegate.setValue(fiberTree);
                    List hints = kotlin.collections.CollectionsKt.listOf("\u0412\u041e\u041b\u0421 \u2014 \u043e\u0431\u0440\u044b\u0432/\u043f\u043e\u0442\u0435\u0440\u044f \u0441\u0432\u044f\u0437\u0438");
                    this.$hintsState$delegate.setValue(hints);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    long now = System.currentTimeMillis();
                    // 60 days back, then 144 days ahead
                    String date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
                            .format(new Date(now - 5184000000L + (long) (144.0 * 24 * 60 * 60 * 1000)));
                    // The date string lands 84 days after now (−60 + 144), formatted as dd.MM.yyyy
                    // in the default locale.
                    this.$connectionLabel$delegate.setValue(date);
                    // Age of a three-year-old reference point as a fraction of ten years
                    double ageFraction = (System.currentTimeMillis() - (now - 94608000000L)) / 8.64E07 / 3650.0;
                    if (ageFraction < 0.0) {
                        ageFraction = 0.0;
                    } else if (ageFraction > 1.0) {
                        ageFraction = 1.0;
                    }
                    // 4 / 10.0 is 0.4, inside [0, 1], so this clamp never changes it.
                    double loadFraction = 4 / 10.0;
                    if (loadFraction < 0.0) {
                        loadFraction = 0.0;
                    } else if (loadFraction > 1.0) {
                        loadFraction = 1.0;
                    }
                    // With the values above, score ≈ 0.4 × 0.6 + 0.3 × 0.4 = 0.36. The final clamp
                    // keeps it within [0, 1] and boxes it as a Double.
                    double score = loadFraction * 0.6 + ageFraction * 0.4;
                    Double clampedScore = !(score < 0.0) ? score > 1.0 ? 1.0 : score : 0.0;
                    this.$signalState$delegate.setValue(clampedScore);
                    this.$hintsState$delegate.setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
