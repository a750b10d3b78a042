/*
 * Holds seven shared composable lambdas created at class load. One wraps ComposableLambda2 variant
 * 24 and six wrap ScreenPartLambdas variants 17 through 22, each paired with its own fixed integer
 * key and created untracked.
 */
package app.screens2;

import androidx.compose.foundation.contextmenu.ScreenPartLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MenuComposables {
    public static final MenuComposables INSTANCE = new MenuComposables();

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1316960637, false, new ComposableLambda2(24));

    /**
     * ScreenPartLambdas is imported from androidx.compose.foundation.contextmenu, not this
     * package, so its variant numbers are defined in that class.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1793958242, false, new ScreenPartLambdas(17));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1990140290, false, new ScreenPartLambdas(18));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-106893397, false, new ScreenPartLambdas(19));

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-242920694, false, new ScreenPartLambdas(20));

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(937569608, false, new ScreenPartLambdas(21));

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(27858225, false, new ScreenPartLambdas(22));
}
