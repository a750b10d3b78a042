/*
 * Creates three shared composable lambdas at class initialization: two with
 * ComposableSingletonLambda bodies and one with a ScreenPartLambdas body. Each sits under a
 * distinct fixed key with false as the boolean argument, and readers share these instances.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.contextmenu.ScreenPartLambdas;

public final class CachedComposablesD {
    public static final CachedComposablesD INSTANCE = new CachedComposablesD();
    public final static ComposableLambda titleSlot;
    public final static ComposableLambda bodySlot;
    public final static ComposableLambda actionSlot;

    static {
        titleSlot = ComposableLambdaKt.composableLambdaInstance(
                -171521775,
                false,
                new ComposableSingletonLambda(1)
        );

        bodySlot = ComposableLambdaKt.composableLambdaInstance(
                -1729733519,
                false,
                new ComposableSingletonLambda(2)
        );

        actionSlot = ComposableLambdaKt.composableLambdaInstance(
                -100487840,
                false,
                new ScreenPartLambdas(24)
        );
    }
}
