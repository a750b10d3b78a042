/*
 * One-argument function that ignores its input and always returns null; callers share the single
 * INSTANCE.
 */
package app.screens2;

public final class NullLambda2 implements kotlin.jvm.functions.Function1 {
    public static final NullLambda2 INSTANCE = new NullLambda2();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
