/*
 * Builds five untracked ComposableLambda wrappers during class initialization and shares them
 * through static final fields. Every one wraps a ScreenContentLambda3, built with the values 22
 * through 26 in declaration order, each under its own integer key.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambdas.
 */
public final class ComposeLambdaCacheO4 {
    public static final ComposeLambdaCacheO4 INSTANCE = new ComposeLambdaCacheO4();
    /**
     * Named cardLambdaO, and separate from cardLambda in ComposeLambdaCacheN5, which wraps a
     * ScreenLambda instead.
     */
    public static final ComposableLambda cardLambdaO =
            ComposableLambdaKt.composableLambdaInstance(-243129535, false, new ScreenContentLambda3(22));
    public static final ComposableLambda rowLambda =
            ComposableLambdaKt.composableLambdaInstance(-1801341279, false, new ScreenContentLambda3(23));
    public static final ComposableLambda columnLambda =
            ComposableLambdaKt.composableLambdaInstance(-605232460, false, new ScreenContentLambda3(24));
    public static final ComposableLambda sheetLambda =
            ComposableLambdaKt.composableLambdaInstance(-2053239307, false, new ScreenContentLambda3(25));
    public static final ComposableLambda snackbarLambda =
            ComposableLambdaKt.composableLambdaInstance(1803104687, false, new ScreenContentLambda3(26));
}
