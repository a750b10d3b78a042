/*
 * Holds nine shared composable lambdas created once at class load, each with its own fixed integer
 * key and untracked. Five wrap ScreenContentLambda3 variants 13 to 17, and four wrap
 * ScreenComposableLambda variants 6 to 9.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenComposables2 {
    public static final ScreenComposables2 INSTANCE = new ScreenComposables2();

    /**
     * The variant number passed to ScreenContentLambda3 chooses which content that class renders.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1030925551, false, new ScreenContentLambda3(13));

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1856390769, false, new ScreenContentLambda3(14));

    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(917589736, false, new ScreenContentLambda3(15));

    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-926757807, false, new ScreenContentLambda3(16));

    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(79923440, false, new ScreenContentLambda3(17));

    /**
     * ScreenComposableLambda variants 6 to 9 follow, each stored in its own lambda field.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-346766548, false, new ScreenComposableLambda(6));

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-674829680, false, new ScreenComposableLambda(7));

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-469356718, false, new ScreenComposableLambda(8));

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(606168761, false, new ScreenComposableLambda(9));
}
