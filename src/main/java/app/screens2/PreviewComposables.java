/*
 * Holds two shared composable lambdas made once at class load from ComposableLambda2 variants 25
 * and 26, each with its own fixed key and untracked.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PreviewComposables {
    public static final PreviewComposables INSTANCE = new PreviewComposables();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-99792299, false, new ComposableLambda2(25));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-961712172, false, new ComposableLambda2(26));
}
