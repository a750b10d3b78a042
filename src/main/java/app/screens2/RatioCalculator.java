/*
 * Returns to divided by from as a boxed float each time it is invoked. For example, from 4 and to
 * 3 give 0.75.
 */
package app.screens2;

public final class RatioCalculator implements kotlin.jvm.functions.Function0 {
    public final int from;
    public final int to;

    public RatioCalculator(int from, int to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public final Object invoke() {
        float ratio;
        // A zero from gives 0 instead of the Infinity or NaN that float division would produce.
        if (this.from == 0) {
            ratio = 0.0F;
        } else {
            ratio = (float)this.to / (float)this.from;
        }

        return ratio;
    }
}
