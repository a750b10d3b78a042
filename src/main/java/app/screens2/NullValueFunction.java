package app.screens2;

import app.functions.ValueCallback;

public final class NullValueFunction implements ValueCallback {
    public static final NullValueFunction INSTANCE = new NullValueFunction();

    @Override  // app.functions.ValueCallback
    public final Object invoke(Object value) {
        // Discards value and always returns null. It holds no state, so INSTANCE is shared.
        return null;
    }
}
