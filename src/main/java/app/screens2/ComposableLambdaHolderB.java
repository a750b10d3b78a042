/*
 * Holds one ComposableLambda, built when the class initialises from ScreenLambda variant 29, with
 * a fixed key and tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderB {
    public static final ComposableLambdaHolderB INSTANCE = new ComposableLambdaHolderB();
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(
            1933308626,
            false,
            new ScreenLambda(29)
    );

}
