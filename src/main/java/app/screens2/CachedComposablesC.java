/*
 * Holds five composable lambdas created once in the static initializer: three wrap ScreenLambda
 * bodies and two wrap ScreenComposables bodies. Each has its own fixed key and false as the
 * boolean argument, and all readers share the same instances through the static fields.
 */
package app.screens2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposablesC {
    public static final CachedComposablesC INSTANCE = new CachedComposablesC();
    public final static ComposableLambda firstSlot;
    public final static ComposableLambda secondSlot;

    public final static ComposableLambda thirdSlot;
    public final static ComposableLambda fourthSlot;
    public final static ComposableLambda fifthSlot;

    static {
        // All five fields are assigned in one static block, so class initialization sets every one
        // of them before any reader can see the class.
        firstSlot = ComposableLambdaKt.composableLambdaInstance(
                -1209953085,
                false,
                new ScreenLambda(21)
        );

        secondSlot = ComposableLambdaKt.composableLambdaInstance(
                -1318598621,
                false,
                new ScreenLambda(22)
        );

        thirdSlot = ComposableLambdaKt.composableLambdaInstance(
                620591969,
                false,
                new ScreenComposables(12)
        );

        fourthSlot = ComposableLambdaKt.composableLambdaInstance(
                602433821,
                false,
                new ScreenLambda(23)
        );

        fifthSlot = ComposableLambdaKt.composableLambdaInstance(
                -507645292,
                false,
                new ScreenComposables(13)
        );
    }
}
