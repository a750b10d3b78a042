/*
 * Creates three dialog preview composable lambdas once, when the class loads, and keeps them in
 * static fields for reuse.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogComposables {
    public static final DialogComposables INSTANCE = new DialogComposables();
    public static final ComposableLambda dialogPreviewA;
    public static final ComposableLambda dialogPreviewB;
    public static final ComposableLambda dialogPreviewC;

    static {
        // Each instance gets its own fixed integer key and tracked set to false; the bodies are
        // DialogPreviewBodies kinds 11 and 12 and StatusPreviewBodies kind 5, chosen by the number
        // passed in.
        ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(206923195, false, new DialogPreviewBodies(11));
        dialogPreviewA = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(616319259, false, new DialogPreviewBodies(12));
        dialogPreviewB = lambda;
        lambda = ComposableLambdaKt.composableLambdaInstance(-2116024667, false, new StatusPreviewBodies(5));
        dialogPreviewC = lambda;
    }
}
