/*
 * Builds three PIN setup preview composable lambdas once, when the class loads, and keeps them in
 * static fields.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PinSetupComposables {
    public static final PinSetupComposables INSTANCE = new PinSetupComposables();
    public static final ComposableLambda pinSetupPreview;
    public static final ComposableLambda pinRepeatPreview;
    public static final ComposableLambda pinStatusPreview;

    static {
        // The setup and repeat previews wrap DialogPreviewBodies kinds 9 and 10, and the status
        // preview wraps StatusPreviewBodies kind 4; each uses its own fixed key with tracked
        // false.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1031024246, false, new DialogPreviewBodies(9));
        pinSetupPreview = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(780137706, false, new DialogPreviewBodies(10));
        pinRepeatPreview = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(555464994, false, new StatusPreviewBodies(4));
        pinStatusPreview = lambda;
    }
}
