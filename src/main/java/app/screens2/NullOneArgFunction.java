/*
 * Shared c_2 implementation whose invoke ignores its argument and returns null.
 */
package app.screens2;


public final class NullOneArgFunction implements c_2 {
    public static final NullOneArgFunction INSTANCE = new NullOneArgFunction();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
