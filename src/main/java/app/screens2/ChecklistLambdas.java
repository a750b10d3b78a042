/*
 * Keeps the checklist screen's composable lambdas as static singletons, built once at class load
 * with tracked set to false so every composition shares them. The bodies come from three shared
 * classes, ScreenContentLambda3, ComposableButtonContent and ScreenComposableLambda, each selected
 * by its constructor argument.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ChecklistLambdas {

    public static final ChecklistLambdas INSTANCE = new ChecklistLambdas();

    public static final ComposableLambda lambda1;

    public static final ComposableLambda lambda2;

    public static final ComposableLambda lambda3;

    public static final ComposableLambda lambda4;

    public static final ComposableLambda lambda5;

    public static final ComposableLambda lambda6;

    public static final ComposableLambda lambda7;

    public static final ComposableLambda lambda8;

    public static final ComposableLambda lambda9;

    public static final ComposableLambda lambda10;

    public static final ComposableLambda lambda11;

    public static final ComposableLambda lambda12;

    public static final ComposableLambda lambda13;

    static {
        // The keys in this class are all distinct, and a new field needs a key that no other
        // instance uses.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(30691949, false, new ScreenContentLambda3(7));
        lambda2 = ComposableLambdaKt.composableLambdaInstance(440088013, false, new ScreenContentLambda3(8));
        // Field order does not follow the arguments: lambda3 uses ComposableButtonContent 29,
        // while lambda8 to lambda13 use 23 to 28. Find a body by its class and argument.
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-301712221, false, new ComposableButtonContent(29));
        // ScreenComposableLambda arguments 0 to 3 map in order to lambda4 to lambda7.
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-2017504884, false, new ScreenComposableLambda(0));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1843498731, false, new ScreenComposableLambda(1));
        lambda6 = ComposableLambdaKt.composableLambdaInstance(1409535050, false, new ScreenComposableLambda(2));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(975571369, false, new ScreenComposableLambda(3));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(541607688, false, new ComposableButtonContent(23));
        lambda9 = ComposableLambdaKt.composableLambdaInstance(107644007, false, new ComposableButtonContent(24));
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-326319674, false, new ComposableButtonContent(25));
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-760283355, false, new ComposableButtonContent(26));
        lambda12 = ComposableLambdaKt.composableLambdaInstance(-1194247036, false, new ComposableButtonContent(27));
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-337848050, false, new ComposableButtonContent(28));
    }
}
