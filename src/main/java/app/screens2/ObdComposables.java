/*
 * Holds three Compose lambdas as static singletons built once when the class loads, each under a
 * fixed key with tracking turned off. The first two wrap ComposableLambda2 objects built with 4
 * and 5, and the third wraps a ScreenPartLambdas object built with 6.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ObdComposables {
    public static final ObdComposables INSTANCE = new ObdComposables();

    public static final ComposableLambda obdGaugesLambda =
            ComposableLambdaKt.composableLambdaInstance(1074836761, false, new ComposableLambda2(4));
    public static final ComposableLambda obdMetricsLambda =
            ComposableLambdaKt.composableLambdaInstance(1484232825, false, new ComposableLambda2(5));
    public static final ComposableLambda obdEngineLambda =
            ComposableLambdaKt.composableLambdaInstance(-2035030103, false,
                    new androidx.compose.foundation.contextmenu.ScreenPartLambdas(6));
}
