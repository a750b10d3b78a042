/*
 * A ContextResolver that ignores every argument: getFlags always returns 0 and getCode always
 * returns the code given at construction, for example 5 for new ConstantResultResolver(5).
 */
package ipc;

import android.content.Context;

import java.util.ArrayList;

public final class ConstantResultResolver implements ContextResolver {
    public final int code;

    public ConstantResultResolver(int i) {
        this.code = i;
    }

    @Override
    public int getFlags(Context context, String str, boolean flag) {
        return 0;
    }

    @Override
    public int getCode(Context context, String str) {
        return this.code;
    }

    public ConstantResultResolver(ArrayList list, int i) {
        this.code = i;
    }
}
