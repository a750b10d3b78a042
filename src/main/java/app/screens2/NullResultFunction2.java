/*
 * A stateless one-argument function, shared through INSTANCE, that ignores its input and always
 * returns null.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NullResultFunction2 implements Function1 {
    public static final NullResultFunction2 INSTANCE = new NullResultFunction2();

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return null;
    }
}
