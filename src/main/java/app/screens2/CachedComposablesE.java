/*
 * Holds five composable lambdas built once in the static initializer: three around ScreenLambda
 * bodies and two around ScreenComposables bodies, each with a fixed key and false as the boolean
 * argument. ScreenTopBarLambda's non-zero kind reads firstSlot as its top app bar title, so
 * changing that body changes that bar's title.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposablesE {
    public static final CachedComposablesE INSTANCE = new CachedComposablesE();
    public final static ComposableLambda firstSlot;
    public final static ComposableLambda secondSlot;
    public final static ComposableLambda thirdSlot;
    public final static ComposableLambda fourthSlot;
    public final static ComposableLambda fifthSlot;

    static {
        firstSlot = ComposableLambdaKt.composableLambdaInstance(
                2023274813,
                false,
                new ScreenLambda(24)
        );

        secondSlot = ComposableLambdaKt.composableLambdaInstance(
                615623837,
                false,
                new ScreenLambda(25)
        );

        thirdSlot = ComposableLambdaKt.composableLambdaInstance(
                -2028502640,
                false,
                new ScreenLambda(26)
        );

        fourthSlot = ComposableLambdaKt.composableLambdaInstance(
                1258775090,
                false,
                new ScreenComposables(14)
        );

        fifthSlot = ComposableLambdaKt.composableLambdaInstance(
                25125947,
                false,
                new ScreenComposables(15)
        );
    }
}
