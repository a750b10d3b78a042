/*
 * Creates two shared composable lambdas once at class initialization: one with a
 * ScreenContentLambda3 body and one with a ComposableLambdaHolder body. Each sits under its own
 * fixed key with false as the boolean argument.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposablesG {
    public static final CachedComposablesG INSTANCE = new CachedComposablesG();
    public final static ComposableLambda slotA;
    public final static ComposableLambda slotB;

    static {
        slotA = ComposableLambdaKt.composableLambdaInstance(
                1096768411,
                false,
                new ScreenContentLambda3(29)
        );

        slotB = ComposableLambdaKt.composableLambdaInstance(
                -606281989,
                false,
                new ComposableLambdaHolder(0)
        );
    }
}
