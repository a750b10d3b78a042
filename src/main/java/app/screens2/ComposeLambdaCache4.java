/*
 * Builds five untracked ComposableLambda wrappers once, during class initialization, and shares
 * them through static final fields. Each wraps a ScreenContentLambda3 or a ScreenComposableLambda
 * built with a distinct int, under its own integer key.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш lambda-обёрток, созданных через composableLambdaInstance.
 */
public final class ComposeLambdaCache4 {
    public static final ComposeLambdaCache4 INSTANCE = new ComposeLambdaCache4();
    public static final ComposableLambda titleLambda =
            ComposableLambdaKt.composableLambdaInstance(810419572, false, new ScreenContentLambda3(18));
    public static final ComposableLambda subtitleLambda =
            ComposableLambdaKt.composableLambdaInstance(-378118839, false, new ScreenContentLambda3(19));
    /**
     * This is the first of three wrappers over ScreenComposableLambda, built with 10, 11 and 12.
     * The two fields before it use ScreenContentLambda3 instead.
     */
    public static final ComposableLambda listItemLambda =
            ComposableLambdaKt.composableLambdaInstance(1627067679, false, new ScreenComposableLambda(10));
    public static final ComposableLambda emptyStateLambda =
            ComposableLambdaKt.composableLambdaInstance(-1833082207, false, new ScreenComposableLambda(11));
    public static final ComposableLambda actionLambda =
            ComposableLambdaKt.composableLambdaInstance(-1463777556, false, new ScreenComposableLambda(12));
}
