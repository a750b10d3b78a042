/*
 * Builds four composable lambda singletons in the static initializer, so every reader of these
 * fields gets the same instance. Each one is registered through composableLambdaInstance under a
 * fixed integer key, with false as the tracked flag.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolder2 {
    public static final ComposableLambdaHolder2 INSTANCE;
    public static final ComposableLambda headerLambda;
    public static final ComposableLambda bodyLambda;
    public static final ComposableLambda footerLambda;
    public static final ComposableLambda emptyLambda;

    static {
        ComposableLambdaHolder2 instance = new ComposableLambdaHolder2();
        INSTANCE = instance;
        // INSTANCE is set first, and the four lambdas do not reference each other, so their
        // relative order carries no meaning.
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-693868737, false, new ComposableSingletonLambda(9));
        bodyLambda = ComposableLambdaKt.composableLambdaInstance(1955932127, false, new ComposableSingletonLambda(10));
        footerLambda = ComposableLambdaKt.composableLambdaInstance(-289671408, false, new ComposableButtonContent(4));
        emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1075501286, false, new ComposableSingletonLambda(11));
    }
}
