/*
 * Three shared ComposableLambda fields built at class load. The first two wrap
 * ComposableSingletonLambda arguments 18 and 19 and the third wraps ComposableButtonContent
 * argument 6, all with tracked set to false.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class MiscComposables {
    public static final MiscComposables INSTANCE = new MiscComposables();
    public static final ComposableLambda miscFirst = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1517915559, false,
            new ComposableSingletonLambda(18));
    public static final ComposableLambda miscSecond = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-40296185, false,
            new ComposableSingletonLambda(19));
    public static final ComposableLambda miscThird = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-988226156, false,
            new ComposableButtonContent(6));
}
