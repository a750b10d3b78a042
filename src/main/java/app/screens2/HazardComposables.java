/*
 * Holds three Compose lambdas as static singletons, created once when the class loads. Each wraps
 * a lambda object built with a small integer argument, under a fixed key and with tracking turned
 * off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HazardComposables {
    public static final HazardComposables INSTANCE = new HazardComposables();

    public static final ComposableLambda reportLambda =
            ComposableLambdaKt.composableLambdaInstance(-1571047863, false, new ScreenContentLambda3(5));
    public static final ComposableLambda cancelLambda =
            ComposableLambdaKt.composableLambdaInstance(-1161651799, false, new ScreenContentLambda3(6));
    public static final ComposableLambda listLambda =
            ComposableLambdaKt.composableLambdaInstance(389479282, false, new ComposableButtonContent(22));
}
