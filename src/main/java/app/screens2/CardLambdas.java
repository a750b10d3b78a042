/*
 * Singleton holding two composable lambdas, each created once at class load with a fixed key and
 * tracking off, wrapping ComposableSingletonLambda variants 26 and 27.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CardLambdas {
    public static final CardLambdas INSTANCE = new CardLambdas();
    public static final ComposableLambda cardHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1631592835, false, new ComposableSingletonLambda(26));
    public static final ComposableLambda cardBodyLambda = ComposableLambdaKt.composableLambdaInstance(956000733, false, new ComposableSingletonLambda(27));
}
