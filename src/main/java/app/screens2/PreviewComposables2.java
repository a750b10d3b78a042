/*
 * Three shared ComposableLambda fields created at class load with tracked set to false.
 * headerContent and footerContent wrap ComposableSingletonLambda arguments 14 and 15, and
 * emptyContent wraps ComposableButtonContent argument 5.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class PreviewComposables2 {
    public static final PreviewComposables2 INSTANCE = new PreviewComposables2();
    public static final ComposableLambda headerContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-439948428, false,
            new ComposableSingletonLambda(14));
    public static final ComposableLambda footerContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1306229780, false,
            new ComposableSingletonLambda(15));
    public static final ComposableLambda emptyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1877277778, false,
            new ComposableButtonContent(5));
}
