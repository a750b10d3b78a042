/*
 * Singleton holding two composable lambdas, each built once at class load with a fixed key and
 * tracking off, around ComposableLambdaHolder variants 26 and 27.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DialogLambdas {
    public static final DialogLambdas INSTANCE = new DialogLambdas();
    public static final ComposableLambda dialogTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1367987907, false, new ComposableLambdaHolder(26));
    public static final ComposableLambda dialogBodyLambda = ComposableLambdaKt.composableLambdaInstance(134112413, false, new ComposableLambdaHolder(27));
}
