/*
 * Holds four list lambdas as static ComposableLambda fields, created once at class load via
 * composableLambdaInstance with distinct keys and tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ListComposables {
    public static final ListComposables INSTANCE = new ListComposables();
    public static final ComposableLambda listHeader = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1055288547, false,
            new ComposableLambdaDispatcher(16));
    public static final ComposableLambda listFooter = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(446811773, false, new ComposableLambdaDispatcher(17));
    /**
     * listEmpty and listLoading wrap ScreenComposables bodies 21 and 22, while the header and
     * footer use dispatcher arguments 16 and 17.
     */
    public static final ComposableLambda listEmpty = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-916700522, false,
            new ScreenComposables(21));
    public static final ComposableLambda listLoading = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1511153748, false,
            new ScreenComposables(22));
}
