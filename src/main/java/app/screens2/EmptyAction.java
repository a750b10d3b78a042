package app.screens2;

/**
 * Shared no-op callback. Invoking it only returns y6.w_2.INSTANCE.
 */
public final class EmptyAction implements n7.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return y6.w_2.INSTANCE;
    }
}
