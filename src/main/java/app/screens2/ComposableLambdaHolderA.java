/*
 * Holds three ComposableLambda singletons, each built once when the class initialises. Each comes
 * from composableLambdaInstance with a fixed integer key, tracked set to false, and a block picked
 * by a variant number.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderA {
    public static final ComposableLambdaHolderA INSTANCE = new ComposableLambdaHolderA();
    /**
     * Compose uses the integer as this lambda's group key, and each field has its own.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1373793875, false, new app.screens2.ComposableLambdaHolder(1));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1362961677, false, new app.screens2.ComposableLambdaHolder(2));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1366178957, false, new ScreenComposableLambda(15));

}
