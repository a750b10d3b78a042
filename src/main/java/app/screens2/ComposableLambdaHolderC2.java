/*
 * Holds two composable lambdas, each wrapping a ComposableLambdaDispatcher built with argument 0
 * or 1. Both are registered once under fixed keys with tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderC2 {
    public static final ComposableLambdaHolderC2 INSTANCE;
    public static final ComposableLambda toolbarLambda;
    public static final ComposableLambda dialogLambda;

    static {
        ComposableLambdaHolderC2 instance = new ComposableLambdaHolderC2();
        INSTANCE = instance;
        // Arguments 0 and 1 are used here, and ComposableLambdaHolderF uses 2 and 3 of the same
        // wrapper type.
        toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1187476023, false, new ComposableLambdaDispatcher(0));
        dialogLambda = ComposableLambdaKt.composableLambdaInstance(-370735721, false, new ComposableLambdaDispatcher(1));
    }
}
