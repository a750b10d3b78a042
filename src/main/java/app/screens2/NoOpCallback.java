/*
 * Shared one-argument callback that ignores its argument and returns null.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NoOpCallback implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
