/*
 * Builds two screen preview composable lambdas once, when the class loads, and keeps them in
 * static fields. They wrap ScreenPreviewBodies kinds 22 and 23, each under its own fixed key with
 * tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenPreviews {
    public static final ScreenPreviews INSTANCE = new ScreenPreviews();
    public static final ComposableLambda previewA;
    public static final ComposableLambda previewB;

    static {
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(750643869, false, new ScreenPreviewBodies(22));
        previewA = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(-956729859, false, new ScreenPreviewBodies(23));
        previewB = lambda;
    }
}
