/*
 * Singleton of five composable lambdas, each built once at class load with a fixed key and
 * tracking off.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ListLambdas {
    public static final ListLambdas INSTANCE = new ListLambdas();
    /**
     * The wrapped blocks come from three classes: ComposableLambdaDispatcher variant 23,
     * ScreenComposables variant 29, and ButtonLabelLambda variants 0, 1 and 2.
     */
    public static final ComposableLambda listHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-519959019, false, new ComposableLambdaDispatcher(23));
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(-815763722, false, new ScreenComposables(29));
    public static final ComposableLambda listFooterLambda = ComposableLambdaKt.composableLambdaInstance(-879502973, false, new ButtonLabelLambda(0));
    public static final ComposableLambda listEmptyLambda = ComposableLambdaKt.composableLambdaInstance(1061186348, false, new ButtonLabelLambda(1));
    public static final ComposableLambda listDividerLambda = ComposableLambdaKt.composableLambdaInstance(1056216766, false, new ButtonLabelLambda(2));
}
