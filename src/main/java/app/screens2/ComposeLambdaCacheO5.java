/*
 * Creates two untracked ComposableLambda wrappers, around ScreenLambda(19) and ScreenLambda(20),
 * when the class initializes. pageLambda and footerLambdaO then return those same instances to
 * every caller.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambdas.
 */
public final class ComposeLambdaCacheO5 {
    public static final ComposeLambdaCacheO5 INSTANCE = new ComposeLambdaCacheO5();
    public static final ComposableLambda pageLambda =
            ComposableLambdaKt.composableLambdaInstance(-786405862, false, new ScreenLambda(19));
    public static final ComposableLambda footerLambdaO =
            ComposableLambdaKt.composableLambdaInstance(1034817210, false, new ScreenLambda(20));
}
