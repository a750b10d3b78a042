/*
 * Builds three shared, untracked ComposableLambda wrappers when the class initializes. chipLambda
 * and badgeLambda wrap ScreenContentLambda3 built with 20 and 21, and tabLambda wraps
 * ScreenComposableLambda built with 13. The static final fields hand the same instances to every
 * caller.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambdas.
 */
public final class ComposeLambdaCacheN4 {
    public static final ComposeLambdaCacheN4 INSTANCE = new ComposeLambdaCacheN4();
    public static final ComposableLambda chipLambda =
            ComposableLambdaKt.composableLambdaInstance(-205438179, false, new ScreenContentLambda3(20));
    public static final ComposableLambda badgeLambda =
            ComposableLambdaKt.composableLambdaInstance(1178570365, false, new ScreenContentLambda3(21));
    public static final ComposableLambda tabLambda =
            ComposableLambdaKt.composableLambdaInstance(1298453510, false, new ScreenComposableLambda(13));
}
