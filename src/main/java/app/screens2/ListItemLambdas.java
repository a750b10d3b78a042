/*
 * Holds nine process-wide composable lambdas, each built once at class load, untracked and keyed
 * by its own integer. Four wrap ScreenContentLambda3 blocks 1 to 4 and five wrap
 * ComposableButtonContent blocks 17 to 21. As static finals, each instance is shared by every
 * reader of its field.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ListItemLambdas {

    public static final ListItemLambdas INSTANCE = new ListItemLambdas();

    /**
     * ScreenContentLambda3 block 0 sits in ObdMenuLambdas, so that class's numbers 0 to 4 are
     * split across the two holders.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockA = ComposableLambdaKt.composableLambdaInstance(214929479, false, new ScreenContentLambda3(1));

    public static final androidx.compose.runtime.internal.ComposableLambda blockB = ComposableLambdaKt.composableLambdaInstance(-1343282265, false, new ScreenContentLambda3(2));

    /**
     * blockC to blockG take ComposableButtonContent 17 to 21 in field order, one number each.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockC = ComposableLambdaKt.composableLambdaInstance(540080912, false, new ComposableButtonContent(17));

    public static final androidx.compose.runtime.internal.ComposableLambda blockD = ComposableLambdaKt.composableLambdaInstance(-1500594193, false, new ComposableButtonContent(18));

    public static final androidx.compose.runtime.internal.ComposableLambda blockE = ComposableLambdaKt.composableLambdaInstance(753697998, false, new ComposableButtonContent(19));

    public static final androidx.compose.runtime.internal.ComposableLambda blockF = ComposableLambdaKt.composableLambdaInstance(-1286977107, false, new ComposableButtonContent(20));

    public static final androidx.compose.runtime.internal.ComposableLambda blockG = ComposableLambdaKt.composableLambdaInstance(1091011926, false, new ComposableButtonContent(21));

    /**
     * blockH and blockI go back to ScreenContentLambda3 for blocks 3 and 4.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda blockH = ComposableLambdaKt.composableLambdaInstance(-507746447, false, new ScreenContentLambda3(3));

    public static final androidx.compose.runtime.internal.ComposableLambda blockI = ComposableLambdaKt.composableLambdaInstance(789658105, false, new ScreenContentLambda3(4));
}
