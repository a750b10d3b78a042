/*
 * Holds three composable lambdas as static fields. Each is built once, when the class loads, by
 * wrapping a d_2 instance made with 21, 22 or 23 under its own fixed group key, with tracking off.
 * INSTANCE gives a singleton handle.
 */
package app.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda21 =
            ComposableLambdaKt.composableLambdaInstance(1098259442, false,
                    new androidx.compose.ui.text.d_2(21));
    public static final ComposableLambda lambda22 =
            ComposableLambdaKt.composableLambdaInstance(-756921985, false,
                    new androidx.compose.ui.text.d_2(22));
    public static final ComposableLambda lambda23 =
            ComposableLambdaKt.composableLambdaInstance(-142033981, false,
                    new androidx.compose.ui.text.d_2(23));
}
