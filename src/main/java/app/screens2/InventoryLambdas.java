/*
 * Keeps the inventory screen's composable lambdas as static singletons created once at class load,
 * each with tracked set to false so all compositions share one instance.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class InventoryLambdas {

    public static final InventoryLambdas INSTANCE = new InventoryLambdas();

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    static {
        // ScreenLambda arguments 8 and 9 and ComposableFactorySix arguments 6 to 8 follow those
        // taken by SafetyCheckLambdas, so a new body needs an unused argument.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1427558903, false, new ScreenLambda(8));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-1536204439, false, new ScreenLambda(9));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(1065756784, false, new ComposableFactorySix(6));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-1332701031, false, new ComposableFactorySix(7));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-607739316, false, new ComposableFactorySix(8));
    }
}
