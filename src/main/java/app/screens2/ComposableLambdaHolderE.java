/*
 * Creates one composable lambda, previewLambda, once at class load. It wraps a
 * ScreenComposableLambda built with 18 and is registered under a fixed key with tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderE {
    public static final ComposableLambdaHolderE INSTANCE;
    public static final ComposableLambda previewLambda;

    static {
        ComposableLambdaHolderE instance = new ComposableLambdaHolderE();
        INSTANCE = instance;
        previewLambda = ComposableLambdaKt.composableLambdaInstance(1714163738, false, new ScreenComposableLambda(18));
    }
}
