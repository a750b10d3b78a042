/*
 * A shared, stateless one-argument function that discards whatever it is given and returns null
 * every time.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NullValueFunction implements Function1 {
    public static final NullValueFunction INSTANCE = new NullValueFunction();

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        return null;
    }
}
