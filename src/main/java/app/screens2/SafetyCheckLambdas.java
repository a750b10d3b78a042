/*
 * Keeps the safety-check screen's three composable lambdas as static singletons created once at
 * class load. Two come from ScreenLambda arguments 6 and 7 and one from ComposableFactorySix
 * argument 5; InventoryLambdas continues these classes from 8 and 6.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SafetyCheckLambdas {

    public static final SafetyCheckLambdas INSTANCE = new SafetyCheckLambdas();

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1828035363, false, new ScreenLambda(6));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1137786941, false, new ScreenLambda(7));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1800172140, false, new ComposableFactorySix(5));
    }
}
