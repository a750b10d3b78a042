/*
 * A single shared function object whose invoke ignores its argument and always returns null.
 */
package app.screens2;


public final class NullResultFunction implements c_2 {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
