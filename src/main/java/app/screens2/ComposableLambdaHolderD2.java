/*
 * Holds two composable lambdas created once at class load from ComposableSingletonLambda wrappers.
 * Both are registered under fixed integer keys with tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderD2 {
    public static final ComposableLambdaHolderD2 INSTANCE;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda columnLambda;

    static {
        ComposableLambdaHolderD2 instance = new ComposableLambdaHolderD2();
        INSTANCE = instance;
        // Arguments 12 and 13 follow 9 to 11, which ComposableLambdaHolder2 gives to the same
        // wrapper type.
        rowLambda = ComposableLambdaKt.composableLambdaInstance(-1289501260, false, new ComposableSingletonLambda(12));
        columnLambda = ComposableLambdaKt.composableLambdaInstance(1500257876, false, new ComposableSingletonLambda(13));
    }
}
