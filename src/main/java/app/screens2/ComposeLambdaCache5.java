/*
 * Creates a single untracked ComposableLambda around ScreenLambda(15) at class initialization and
 * keeps it in headerLambda, so every reader gets the same instance.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambdas.
 */
public final class ComposeLambdaCache5 {
    public static final ComposeLambdaCache5 INSTANCE = new ComposeLambdaCache5();
    public static final ComposableLambda headerLambda =
            ComposableLambdaKt.composableLambdaInstance(-1070030309, false, new ScreenLambda(15));
}
