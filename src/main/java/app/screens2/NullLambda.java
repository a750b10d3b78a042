package app.screens2;

import app.callbacks.ValueCallback;

public final class NullLambda implements ValueCallback {
    /**
     * Shared stateless instance: invoke ignores its argument and always returns null.
     */
    public static final NullLambda INSTANCE = new NullLambda();

    @Override public final Object invoke(Object obj) {
        return null;
    }
}
