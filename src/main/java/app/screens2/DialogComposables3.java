/*
 * Provides three dialog lambdas as static ComposableLambda fields, each built once at class load
 * from a ScreenComposableLambda with argument 23, 24 or 25, its own key, and tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class DialogComposables3 {
    public static final DialogComposables3 INSTANCE = new DialogComposables3();
    public static final ComposableLambda confirmDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1226493068, false,
            new ScreenComposableLambda(23));
    public static final ComposableLambda cancelDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2034933159, false,
            new ScreenComposableLambda(24));
    public static final ComposableLambda alertDialog = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1695215037, false,
            new ScreenComposableLambda(25));
}
