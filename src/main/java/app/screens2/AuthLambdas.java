/*
 * Holds the composable lambdas of the authentication screens as static singletons, each built once
 * when the class is first loaded. Every field wraps either ComposableLambda2 or ScreenPartLambdas,
 * and the constructor argument chooses the body inside that shared class. Callers read the fields
 * directly; INSTANCE carries no state of its own.
 */
package app.screens2;

import androidx.compose.foundation.contextmenu.ScreenPartLambdas;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AuthLambdas {

    public static final AuthLambdas INSTANCE = new AuthLambdas();

    /**
     * Each field is created with tracked set to false, so one shared instance is reused by every
     * composition instead of one being remembered per call site.
     */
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

    public static final ComposableLambda lambda14;

    public static final ComposableLambda lambda15;

    public static final ComposableLambda lambda16;

    static {
        // The constructor argument selects the body inside each shared class. Field numbers do not
        // follow the arguments: for example, lambda2 uses 17 while lambda5 uses 11, and lambda6 to
        // lambda10 switch to ScreenPartLambdas. Find a body by its class and argument, not by position. Each key
        // must stay unique.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(1958085013, false, new ComposableLambda2(10));
        // ComposableLambda2 arguments 10 to 19 are each used once in this class, and
        // DefectCheckLambdas takes 6 to 9. A new body there needs an argument not already taken in
        // either place.
        lambda2 = ComposableLambdaKt.composableLambdaInstance(609657397, false, new ComposableLambda2(17));
        lambda3 = ComposableLambdaKt.composableLambdaInstance(-268243230, false, new ComposableLambda2(18));
        lambda4 = ComposableLambdaKt.composableLambdaInstance(2041900506, false, new ComposableLambda2(19));
        lambda5 = ComposableLambdaKt.composableLambdaInstance(1148196497, false, new ComposableLambda2(11));
        // ScreenPartLambdas comes from the imported androidx.compose.foundation.contextmenu
        // package, not from this package. Arguments 10 to 15 are used here and 7 to 9 in
        // DefectCheckLambdas.
        lambda6 = ComposableLambdaKt.composableLambdaInstance(147979377, false, new ScreenPartLambdas(10));
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1130706374, false, new ScreenPartLambdas(11));
        lambda8 = ComposableLambdaKt.composableLambdaInstance(963855305, false, new ScreenPartLambdas(12));
        lambda9 = ComposableLambdaKt.composableLambdaInstance(1989173680, false, new ScreenPartLambdas(13));
        lambda10 = ComposableLambdaKt.composableLambdaInstance(-564293633, false, new ScreenPartLambdas(14));
        lambda11 = ComposableLambdaKt.composableLambdaInstance(-723280188, false, new ComposableLambda2(12));
        lambda12 = ComposableLambdaKt.composableLambdaInstance(1572030101, false, new ComposableLambda2(13));
        lambda13 = ComposableLambdaKt.composableLambdaInstance(-1428518348, false, new ComposableLambda2(14));
        lambda14 = ComposableLambdaKt.composableLambdaInstance(1547651660, false, new ComposableLambda2(15));
        lambda15 = ComposableLambdaKt.composableLambdaInstance(-56352213, false, new ComposableLambda2(16));
        // lambda16 is the only ScreenPartLambdas field placed after the second ComposableLambda2
        // run.
        lambda16 = ComposableLambdaKt.composableLambdaInstance(-1159468721, false, new ScreenPartLambdas(15));
    }
}
