/*
 * Second c_2 singleton whose invoke discards its input and returns null on every call.
 */
package app.screens2;


public final class NullOneArgFunction2 implements c_2 {
    public static final NullOneArgFunction2 INSTANCE = new NullOneArgFunction2();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
