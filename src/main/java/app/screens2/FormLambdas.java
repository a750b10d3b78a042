/*
 * Singleton holding seven composable lambdas. Each is created once at class load with its own
 * fixed key and tracking off, so every caller reuses the same instance.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FormLambdas {
    public static final FormLambdas INSTANCE = new FormLambdas();
    /**
     * The first five wrap ComposableLambdaDispatcher variants 24 to 28, in field order.
     */
    public static final ComposableLambda formTitleLambda = ComposableLambdaKt.composableLambdaInstance(-168748743, false, new ComposableLambdaDispatcher(24));
    public static final ComposableLambda formFieldLambda = ComposableLambdaKt.composableLambdaInstance(-1876122471, false, new ComposableLambdaDispatcher(25));
    public static final ComposableLambda formHintLambda = ComposableLambdaKt.composableLambdaInstance(-2114426440, false, new ComposableLambdaDispatcher(26));
    public static final ComposableLambda formErrorLambda = ComposableLambdaKt.composableLambdaInstance(862591521, false, new ComposableLambdaDispatcher(27));
    public static final ComposableLambda formSubmitLambda = ComposableLambdaKt.composableLambdaInstance(435321792, false, new ComposableLambdaDispatcher(28));
    /**
     * The last two switch to ButtonLabelLambda variants 3 and 4. ListLambdas and EmptyStateLambdas
     * use variants 0 to 2 and 5 of the same class.
     */
    public static final ComposableLambda formCancelLambda = ComposableLambdaKt.composableLambdaInstance(1612037472, false, new ButtonLabelLambda(3));
    public static final ComposableLambda formFooterLambda = ComposableLambdaKt.composableLambdaInstance(-1592805342, false, new ButtonLabelLambda(4));
}
