/*
 * Holds seven ComposableLambda singletons, built in field order when the class initialises.
 * lambdaA and lambdaB wrap ContentLambda variants 7 and 8, lambdaC wraps ScreenPartLambdas variant
 * 29 from the contextmenu package, and lambdaD to lambdaG wrap SlotLambda variants 0 to 3. Each
 * has its own integer key and tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderC {
    public static final ComposableLambdaHolderC INSTANCE = new ComposableLambdaHolderC();
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(1790082886, false, new ContentLambda(7));
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(82709158, false, new ContentLambda(8));
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(-295770868, false, new androidx.compose.foundation.contextmenu.ScreenPartLambdas(29));
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(366026287, false, new SlotLambda(0));
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(-724098195, false, new SlotLambda(1));
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-1350546631, false, new SlotLambda(2));
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(1530471394, false, new SlotLambda(3));

}
