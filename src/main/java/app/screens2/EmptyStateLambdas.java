/*
 * Singleton with one composable lambda, made once at class load with a fixed key and tracking off,
 * wrapping ButtonLabelLambda variant 5.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EmptyStateLambdas {
    public static final EmptyStateLambdas INSTANCE = new EmptyStateLambdas();
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1143947716, false, new ButtonLabelLambda(5));
}
