/*
 * Builds four navigation preview composable lambdas once, when the class loads, and holds them in
 * static fields.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class NavComposables {
    public static final NavComposables INSTANCE = new NavComposables();
    public static final ComposableLambda navPreviewA;
    public static final ComposableLambda navPreviewB;
    public static final ComposableLambda navPreviewC;
    public static final ComposableLambda navPreviewD;

    static {
        // A and B wrap ScreenLambda kinds 11 and 12, and C and D wrap NavPreviewBodies kinds 9 and
        // 10; each has its own fixed key and tracked set to false.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1572184449, false, new ScreenLambda(11));
        navPreviewA = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(-1162788385, false, new ScreenLambda(12));
        navPreviewB = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(388342696, false, new NavPreviewBodies(9));
        navPreviewC = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(863356881, false, new NavPreviewBodies(10));
        navPreviewD = lambda;
    }
}
