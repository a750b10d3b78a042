/*
 * Holds eleven ComposableLambda singletons, built in field order when the class initialises, each
 * with tracked set to false. Nine wrap ComposableLambdaHolder blocks: variants 3 and 6 to 11, then
 * 4 and 5. The other two wrap ScreenComposableLambda variants 16 and 17.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdaHolderD {
    public static final ComposableLambdaHolderD INSTANCE = new ComposableLambdaHolderD();
    /**
     * Compose uses the integer as this lambda's group key, and all eleven keys here differ.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-2073252337, false, new app.screens2.ComposableLambdaHolder(3));
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-205308137, false, new app.screens2.ComposableLambdaHolder(6));
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(996228254, false, new ScreenComposableLambda(16));
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(1943266140, false, new ScreenComposableLambda(17));
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(-1193806760, false, new app.screens2.ComposableLambdaHolder(7));
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-720287817, false, new app.screens2.ComposableLambdaHolder(8));
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(-246768874, false, new app.screens2.ComposableLambdaHolder(9));
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(1255606226, false, new app.screens2.ComposableLambdaHolder(10));
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-1306563393, false, new app.screens2.ComposableLambdaHolder(11));
    /**
     * lambdaJ and lambdaK carry variants 4 and 5 even though they come last. Find a block by its
     * variant number, not by its field letter.
     */
    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(1719733824, false, new app.screens2.ComposableLambdaHolder(4));
    public static final ComposableLambda lambdaK = ComposableLambdaKt.composableLambdaInstance(1187302631, false, new app.screens2.ComposableLambdaHolder(5));

}
