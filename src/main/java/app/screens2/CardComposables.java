/*
 * Publishes sixteen card lambdas as static ComposableLambda fields, all created during class
 * initialization through composableLambdaInstance with tracked set to false. Twelve fields wrap
 * ComposableLambdaDispatcher bodies and four wrap ScreenComposables bodies; the object itself
 * carries no other state. The fields are static finals initialized in declaration order, so the
 * first access to any field builds all sixteen, and every reader gets the same instances.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class CardComposables {
    public static final CardComposables INSTANCE = new CardComposables();
    /**
     * titleCard uses dispatcher argument 4 while the next three fields use 13 to 15, so the
     * arguments do not follow field order; each of 4 to 15 appears exactly once in this class.
     */
    public static final ComposableLambda titleCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(734635594, false, new ComposableLambdaDispatcher(4));
    public static final ComposableLambda infoCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2065070506, false,
            new ComposableLambdaDispatcher(13));
    public static final ComposableLambda warningCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1206295139, false,
            new ComposableLambdaDispatcher(14));
    public static final ComposableLambda errorCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-207984566, false,
            new ComposableLambdaDispatcher(15));
    /**
     * listCard through expandedCard are the only fields here built on ScreenComposables, with
     * arguments 17 to 20 in field order.
     */
    public static final ComposableLambda listCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1977075660, false,
            new ScreenComposables(17));
    public static final ComposableLambda gridCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1892462794, false,
            new ScreenComposables(18));
    public static final ComposableLambda compactCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1696873150, false,
            new ScreenComposables(19));
    public static final ComposableLambda expandedCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1854722163, false,
            new ScreenComposables(20));
    /**
     * From dialogCard to footerCard the dispatcher arguments run 5 through 12 in field order,
     * filling the range skipped between titleCard and infoCard.
     */
    public static final ComposableLambda dialogCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-86120669, false, new ComposableLambdaDispatcher(5));
    public static final ComposableLambda sheetCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-429004478, false, new ComposableLambdaDispatcher(6));
    public static final ComposableLambda chipCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1334620838, false,
            new ComposableLambdaDispatcher(7));
    public static final ComposableLambda tagCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-133479495, false, new ComposableLambdaDispatcher(8));
    public static final ComposableLambda badgeCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1154843163, false, new ComposableLambdaDispatcher(9));
    public static final ComposableLambda summaryCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1938982790, false,
            new ComposableLambdaDispatcher(10));
    public static final ComposableLambda detailCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-156007929, false,
            new ComposableLambdaDispatcher(11));
    public static final ComposableLambda footerCard = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(402956286, false, new ComposableLambdaDispatcher(12));
}
