/*
 * Single shared callback that ignores its argument and returns null.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

public final class NoOpCallback2 implements Function1 {
    public final static NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public final Object invoke(Object index) {
        return null;
    }
}
