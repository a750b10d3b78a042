/*
 * Builds four shared composable lambdas once, when the class is initialized, each pairing a fixed
 * integer key with a body object and passing false as the boolean argument. Readers use the static
 * fields, as ScreenTopBarLambda does with titleSlot for its top app bar title, so every reader
 * gets the same instances for the life of the class.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.contextmenu.ScreenPartLambdas;

public final class CachedComposablesA {
    public static final CachedComposablesA INSTANCE = new CachedComposablesA();
    public final static ComposableLambda titleSlot;
    public final static ComposableLambda bodySlot;
    public final static ComposableLambda actionSlot;
    public final static ComposableLambda navigationSlot;
    static {
        titleSlot = ComposableLambdaKt.composableLambdaInstance(
                -525457731,
                false,
                new ComposableLambda2(28)
        );

        bodySlot = ComposableLambdaKt.composableLambdaInstance(
                2069565981,
                false,
                new ComposableLambda2(29)

        );

        actionSlot = ComposableLambdaKt.composableLambdaInstance(
                -1650711344,
                false,
                new ComposableSingletonLambda(0)
        );

        navigationSlot = ComposableLambdaKt.composableLambdaInstance(
                -1936483472,
                false,
                new ScreenPartLambdas(23)
        );
    }

}
