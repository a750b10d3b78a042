/*
 * A shared singleton function that discards whatever it is given and returns null.
 */
package app.screens2;


public final class NullResultFunctionAlt implements c_2 {
    public static final NullResultFunctionAlt INSTANCE = new NullResultFunctionAlt();

    @Override
    public final Object invoke(Object obj) {
        return null;
    }
}
