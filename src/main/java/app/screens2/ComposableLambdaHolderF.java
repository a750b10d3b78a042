/*
 * Holds three composable lambdas built once at class load, each under its own fixed key with
 * tracking off. Two come from ComposableLambdaDispatcher with arguments 2 and 3, and one comes
 * from ScreenComposables with 16.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderF {
    public static final ComposableLambdaHolderF INSTANCE;
    public static final ComposableLambda menuLambda;
    public static final ComposableLambda sheetLambda;
    public static final ComposableLambda chipLambda;

    static {
        ComposableLambdaHolderF instance = new ComposableLambdaHolderF();
        INSTANCE = instance;
        menuLambda = ComposableLambdaKt.composableLambdaInstance(-1561754691, false, new ComposableLambdaDispatcher(2));
        sheetLambda = ComposableLambdaKt.composableLambdaInstance(1025838877, false, new ComposableLambdaDispatcher(3));
        // chipLambda is the only field here built from ScreenComposables rather than the
        // dispatcher.
        chipLambda = ComposableLambdaKt.composableLambdaInstance(219031524, false, new ScreenComposables(16));
    }
}
