/*
 * Three composable lambdas created once when the class loads, each with a fixed key and marked
 * untracked. They wrap ComposableSingletonLambda instances built with 22 and 23 and a
 * ComposableButtonContent built with 9, so callers reuse them instead of allocating per
 * composition.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PreviewLambdas {
    public static final PreviewLambdas INSTANCE = new PreviewLambdas();
    public static final ComposableLambda previewLambda0 = ComposableLambdaKt.composableLambdaInstance(-1498132105, false, new ComposableSingletonLambda(22));
    public static final ComposableLambda previewLambda1 = ComposableLambdaKt.composableLambdaInstance(1093784791, false, new ComposableSingletonLambda(23));
    public static final ComposableLambda previewLambda2 = ComposableLambdaKt.composableLambdaInstance(908515008, false, new ComposableButtonContent(9));
}
