/*
 * Creates two shared composable lambdas once at class initialization, both around ScreenLambda
 * bodies built with different integers. Each sits under its own fixed key with false as the
 * boolean argument.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposablesH {
    public static final CachedComposablesH INSTANCE = new CachedComposablesH();
    public final static ComposableLambda slotA;
    public final static ComposableLambda slotB;

    static {
        slotA = ComposableLambdaKt.composableLambdaInstance(
                -645076447,
                false,
                new ScreenLambda(27)
        );

        slotB = ComposableLambdaKt.composableLambdaInstance(
                1452166529,
                false,
                new ScreenLambda(28)
        );
    }
}
