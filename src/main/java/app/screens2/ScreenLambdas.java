/*
 * Three composable lambdas created once at class load, each with a fixed key and untracked. They
 * wrap ComposableLambdaHolder instances built with 23, 24 and 25, so callers reuse the same
 * instances.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenLambdas {
    public static final ScreenLambdas INSTANCE = new ScreenLambdas();
    public static final ComposableLambda screenLambda0 = ComposableLambdaKt.composableLambdaInstance(1484842759, false, new ComposableLambdaHolder(23));
    public static final ComposableLambda screenLambda1 = ComposableLambdaKt.composableLambdaInstance(-8739846, false, new ComposableLambdaHolder(24));
    public static final ComposableLambda screenLambda2 = ComposableLambdaKt.composableLambdaInstance(-888321931, false, new ComposableLambdaHolder(25));
}
