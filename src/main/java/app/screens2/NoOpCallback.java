package app.screens2;

import app.functions.ValueCallback;

/**
 * Shared callback that ignores its argument and always returns null.
 */
public final class NoOpCallback implements ValueCallback {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
