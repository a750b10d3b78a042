/*
 * Third c_2 singleton; invoke never reads the value passed in and returns null.
 */
package app.screens2;


public final class NullOneArgFunction3 implements c_2 {
    public static final NullOneArgFunction3 INSTANCE = new NullOneArgFunction3();

    @Override
    public final Object invoke(Object value) {
        return null;
    }
}
