/*
 * Holds three Compose lambdas as static singletons. Each is built once when the class loads by
 * wrapping a screen lambda object in a ComposableLambda with a fixed key and tracking turned off,
 * so every caller reuses the same instances.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class BatteryComposables {
    public static final BatteryComposables INSTANCE = new BatteryComposables();

    public static final ComposableLambda titleLambda =
            ComposableLambdaKt.composableLambdaInstance(1660855565, false, new ScreenLambda(4));
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(2070251629, false, new ScreenLambda(5));
    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(-673584586, false, new ScreenComposables(4));
}
