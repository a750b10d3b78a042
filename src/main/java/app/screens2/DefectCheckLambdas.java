/*
 * Keeps the defect-check screen's composable lambdas as static singletons created once at class
 * load. The bodies come from ComposableLambda2 arguments 6 to 9 and ScreenPartLambdas arguments 7
 * to 9.
 */
package app.screens2;

import androidx.compose.foundation.contextmenu.ScreenPartLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DefectCheckLambdas {

    public static final DefectCheckLambdas INSTANCE = new DefectCheckLambdas();

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda defectIconLambda;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-304621923, false, new ComposableLambda2(6));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-2011995651, false, new ComposableLambda2(7));
        // This is the only field with a descriptive name; like lambda4 and lambda7, its body comes
        // from ScreenPartLambdas, here with argument 7.
        defectIconLambda = ComposableLambdaKt.composableLambdaInstance(1315847876, false, new ScreenPartLambdas(7));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(1775133998, false, new ScreenPartLambdas(8));
        // ComposableLambda2 arguments resume at 8 after the ScreenPartLambdas pair, so field order
        // does not follow argument order.
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-1808839256, false, new ComposableLambda2(8));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-427955607, false, new ComposableLambda2(9));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(1184669842, false, new ScreenPartLambdas(9));
    }
}
