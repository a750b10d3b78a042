/*
 * Shared one-argument function that ignores its input and always returns null.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NullAction implements Function1 {
    public static final NullAction INSTANCE = new NullAction();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
