/*
 * Builds three sample preview composable lambdas once, when the class loads, and keeps them as
 * static fields.
 */
package app.screens2;

import androidx.compose.foundation.contextmenu.ContextMenuBodies;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SampleComposables {
    public static final SampleComposables INSTANCE = new SampleComposables();
    public static final ComposableLambda setupPreview;
    public static final ComposableLambda confirmPreview;
    public static final ComposableLambda warningPreview;

    static {
        // The setup and confirm previews wrap ScreenPreviewBodies kinds 20 and 21, and the warning
        // preview wraps ContextMenuBodies kind 16; each has its own fixed key with tracking off.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1979311660, false, new ScreenPreviewBodies(20));
        setupPreview = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(-914430668, false, new ScreenPreviewBodies(21));
        confirmPreview = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(1394286807, false, new ContextMenuBodies(16));
        warningPreview = lambda;
    }
}
