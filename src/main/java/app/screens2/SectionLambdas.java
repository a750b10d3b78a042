/*
 * Singleton of nine composable lambdas. Each is created once when the class loads, with its own
 * fixed key and tracking off, so the same instance is reused on every access.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SectionLambdas {
    public static final SectionLambdas INSTANCE = new SectionLambdas();
    /**
     * The first two wrap ComposableSingletonLambda variants 24 and 25; CardLambdas uses 26 and 27
     * of that class.
     */
    public static final ComposableLambda sectionHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-1768580035, false, new ComposableSingletonLambda(24));
    public static final ComposableLambda sectionFooterLambda = ComposableLambdaKt.composableLambdaInstance(1174083485, false, new ComposableSingletonLambda(25));
    /**
     * The remaining seven wrap ComposableButtonContent variants 10 to 16, one variant per field in
     * field order.
     */
    public static final ComposableLambda sectionRowLambda = ComposableLambdaKt.composableLambdaInstance(-1431661717, false, new ComposableButtonContent(10));
    public static final ComposableLambda sectionBodyLambda = ComposableLambdaKt.composableLambdaInstance(-846525292, false, new ComposableButtonContent(11));
    public static final ComposableLambda sectionEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1415506969, false, new ComposableButtonContent(12));
    public static final ComposableLambda sectionTitleLambda = ComposableLambdaKt.composableLambdaInstance(563073248, false, new ComposableButtonContent(13));
    public static final ComposableLambda sectionIconLambda = ComposableLambdaKt.composableLambdaInstance(-460941786, false, new ComposableButtonContent(14));
    public static final ComposableLambda sectionActionLambda = ComposableLambdaKt.composableLambdaInstance(-1879186236, false, new ComposableButtonContent(15));
    public static final ComposableLambda sectionDividerLambda = ComposableLambdaKt.composableLambdaInstance(1928903341, false, new ComposableButtonContent(16));
}
