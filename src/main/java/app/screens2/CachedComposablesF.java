/*
 * Creates eight shared composable lambdas at class initialization. slotA and slotF through slotH
 * wrap ScreenPartLambdas bodies, and slotB through slotE wrap ComposableSingletonLambda bodies.
 * Every slot has its own fixed key and false as the boolean argument, and the integers passed to
 * the body constructors differ per slot, so each slot wraps its own body instance.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.contextmenu.ScreenPartLambdas;

public final class CachedComposablesF {
    public static final CachedComposablesF INSTANCE = new CachedComposablesF();
    public final static ComposableLambda slotA;
    public final static ComposableLambda slotB;
    public final static ComposableLambda slotC;
    public final static ComposableLambda slotD;
    public final static ComposableLambda slotE;
    public final static ComposableLambda slotF;
    public final static ComposableLambda slotG;
    public final static ComposableLambda slotH;


    static {

        // The static fields are final and set exactly once here; by the rules of class
        // initialization, readers on any thread see them only after the whole block has finished.
        slotA = ComposableLambdaKt.composableLambdaInstance(
                -57609766,
                false,
                new ScreenPartLambdas(25)
        );

        slotB = ComposableLambdaKt.composableLambdaInstance(
                226045075,
                false,
                new ComposableSingletonLambda(3)
        );

        slotC = ComposableLambdaKt.composableLambdaInstance(
                849385459,
                false,
                new ComposableSingletonLambda(4)
        );

        slotD = ComposableLambdaKt.composableLambdaInstance(
                972168870,
                false,
                new ComposableSingletonLambda(5)
        );

        slotE = ComposableLambdaKt.composableLambdaInstance(
                -577662563,
                false,
                new ComposableSingletonLambda(6)
        );

        slotF = ComposableLambdaKt.composableLambdaInstance(
                -22815582,
                false,
                new ScreenPartLambdas(26)
        );

        slotG = ComposableLambdaKt.composableLambdaInstance(
                2103181290,
                false,
                new ScreenPartLambdas(27)
        );

        slotH = ComposableLambdaKt.composableLambdaInstance(
                851644821,
                false,
                new ScreenPartLambdas(28)
        );
    }
}
