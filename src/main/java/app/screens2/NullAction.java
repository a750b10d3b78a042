package app.screens2;

import n7.ValueCallback;

/**
 * Shared no-op callback that ignores its value and returns null instead of Unit.INSTANCE.
 */
public final class NullAction implements ValueCallback {
    public static final NullAction INSTANCE = new NullAction();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
