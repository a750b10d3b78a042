/*
 * Computes an average speed as distance divided by the seconds elapsed since a stored nanoTime
 * start, and passes it to onSpeedChanged as a boxed float.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpeedCalculator implements Function0 {
    public final float distance;
    public final Function1 onSpeedChanged;
    public final MutableState startTime;

    public SpeedCalculator(
            float distance,
            Function1 onSpeedChanged,
            MutableState startTime
    ) {
        this.distance = distance;
        this.onSpeedChanged = onSpeedChanged;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        float f = distance;
        // startTime must hold a Number with a System.nanoTime reading. For example, 2.5e9 ns
        // elapsed gives 2.5 s, and a distance of 100 then gives a speed of 40.
        float elapsedSeconds = (float) (System.nanoTime() - ((Number) startTime.getValue()).longValue()) / 1.0E9F;
        float speed;
        // Zero or negative elapsed time gives 0 instead of a division by zero or a negative speed.
        if (elapsedSeconds > 0.0F) {
            speed = f / elapsedSeconds;
        } else {
            speed = 0.0F;
        }

        onSpeedChanged.invoke(speed);
        return Unit.INSTANCE;
    }
}
