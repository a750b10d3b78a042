/*
 * Creates one ComposableLambda around ComposableLambda2(27) when the class first initializes,
 * untracked through the false argument. It is then shared through footerLambda for every later
 * use.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Singleton-кэш composable lambda-обёртки.
 */
public final class ComposeLambdaCache3 {
    public static final ComposeLambdaCache3 INSTANCE = new ComposeLambdaCache3();
    public static final ComposableLambda footerLambda =
            ComposableLambdaKt.composableLambdaInstance(1986275211, false, new ComposableLambda2(27));
}
