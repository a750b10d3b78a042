/*
 * Creates three composable lambdas once during class initialization: two with ScreenContentLambda3
 * bodies and one with a ScreenComposableLambda body. Each has its own fixed key and false as the
 * boolean argument, and all readers share these instances through the static fields.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposablesB {
    public static final CachedComposablesB INSTANCE = new CachedComposablesB();
    public final static ComposableLambda headerSlot;
    public final static ComposableLambda footerSlot;
    public final static ComposableLambda emptySlot;
    static {
        headerSlot = ComposableLambdaKt.composableLambdaInstance(
                1886078909,
                false,
                new ScreenContentLambda3(27)
        );

        footerSlot = ComposableLambdaKt.composableLambdaInstance(
                1637184285,
                false,
                new ScreenContentLambda3(28)
        );

        emptySlot = ComposableLambdaKt.composableLambdaInstance(
                381547980,
                false,
                new ScreenComposableLambda(14)
        );
    }
}
