/*
 * Builds the single PIN info preview composable once, at class load, wrapping ScreenLambda kind 10
 * under a fixed key with tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PinInfoComposables {
    public static final PinInfoComposables INSTANCE = new PinInfoComposables();
    public static final ComposableLambda pinInfoPreview;

    static {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-939114587, false, new ScreenLambda(10));
        pinInfoPreview = lambda;
    }
}
