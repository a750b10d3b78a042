package app.screens2;

import app.functions.ValueCallback;

public final class NullResultFunction2 implements ValueCallback {
    public static final NullResultFunction2 INSTANCE = new NullResultFunction2();

    @Override  // app.functions.ValueCallback
    public final Object invoke(Object value) {
        // Ignores its argument and always returns null. It keeps no state, so the single INSTANCE
        // is shared.
        return null;
    }
}
