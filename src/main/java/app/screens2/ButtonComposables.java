/*
 * Exposes six button lambdas as static ComposableLambda fields. Each is made once in the class
 * initializer by composableLambdaInstance, with its own key and tracked set to false. Callers read
 * the fields directly and share these instances. Nothing here renders anything or holds state
 * beyond them.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ButtonComposables {
    public static final ButtonComposables INSTANCE = new ButtonComposables();
    public static final ComposableLambda primaryButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1207174937, false, new ComposableLambdaHolder(14));
    public static final ComposableLambda secondaryButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1529580615, false, new ComposableLambdaHolder(15));
    /**
     * The first two fields wrap ComposableLambdaHolder bodies 14 and 15, and from here on the four
     * remaining fields wrap ScreenComposableLambda bodies 19 to 22 in field order. The keys differ
     * across every field in this class.
     */
    public static final ComposableLambda iconButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1246690303, false,
            new ScreenComposableLambda(19));
    public static final ComposableLambda outlinedButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-362184368, false,
            new ScreenComposableLambda(20));
    public static final ComposableLambda textButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1254048623, false,
            new ScreenComposableLambda(21));
    public static final ComposableLambda fabButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1872586021, false,
            new ScreenComposableLambda(22));
}
