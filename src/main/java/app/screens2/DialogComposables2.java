/*
 * Holds two shared composable lambdas, built once at class load by wrapping ScreenLambda variants
 * 13 and 14, each under its own fixed key and untracked.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogComposables2 {
    public static final DialogComposables2 INSTANCE = new DialogComposables2();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(25835593, false, new ScreenLambda(13));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-82809943, false, new ScreenLambda(14));
}
