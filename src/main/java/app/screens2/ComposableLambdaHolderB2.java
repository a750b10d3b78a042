/*
 * Creates two composable lambda singletons under fixed keys with tracking off. Each wraps a
 * ComposableLambdaHolder built with a different integer argument.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderB2 {
    public static final ComposableLambdaHolderB2 INSTANCE;
    public static final ComposableLambda cardLambda;
    public static final ComposableLambda listLambda;

    static {
        ComposableLambdaHolderB2 instance = new ComposableLambdaHolderB2();
        INSTANCE = instance;
        // Both are created in the static initializer, so they exist before any code reads
        // cardLambda or listLambda.
        cardLambda = ComposableLambdaKt.composableLambdaInstance(-864397985, false, new ComposableLambdaHolder(12));
        listLambda = ComposableLambdaKt.composableLambdaInstance(946763967, false, new ComposableLambdaHolder(13));
    }
}
