/*
 * Two shared toolbar lambdas, made at class load by composableLambdaInstance with distinct keys
 * and tracked set to false, wrapping ComposableSingletonLambda arguments 16 and 17.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ToolbarComposables {
    public static final ToolbarComposables INSTANCE = new ToolbarComposables();
    public static final ComposableLambda toolbarTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1403916925, false,
            new ComposableSingletonLambda(16));
    public static final ComposableLambda toolbarActions = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1507041827, false,
            new ComposableSingletonLambda(17));
}
