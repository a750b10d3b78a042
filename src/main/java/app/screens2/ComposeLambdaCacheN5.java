/*
 * Builds four untracked ComposableLambda wrappers once, at class initialization, and shares them
 * through static final fields. Three wrap ScreenLambda, built with 16, 17 and 18, while
 * toolbarLambda, declared third, wraps ComposableFactorySix(11).
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambdas.
 */
public final class ComposeLambdaCacheN5 {
    public static final ComposeLambdaCacheN5 INSTANCE = new ComposeLambdaCacheN5();
    public static final ComposableLambda cardLambda =
            ComposableLambdaKt.composableLambdaInstance(1609758138, false, new ScreenLambda(16));
    public static final ComposableLambda dividerLambda =
            ComposableLambdaKt.composableLambdaInstance(199824986, false, new ScreenLambda(17));
    /**
     * This is the only wrapper here whose block is a ComposableFactorySix rather than a
     * ScreenLambda.
     */
    public static final ComposableLambda toolbarLambda =
            ComposableLambdaKt.composableLambdaInstance(-1226169205, false, new ComposableFactorySix(11));
    public static final ComposableLambda dialogLambda =
            ComposableLambdaKt.composableLambdaInstance(-292574571, false, new ScreenLambda(18));
}
