/*
 * Static argument and state checks that throw at once on failure: IllegalArgumentException for bad
 * arguments and empty strings, NullPointerException for nulls, and IllegalStateException for bad
 * state or a call from the wrong Looper thread. Passing checks return silently.
 */
package app.service;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.compose.layout.ShapeHelpers;

public abstract class Preconditions {
    public static final Object LOCK = new Object();
    public static boolean initialized = false;
    public static int counter;

    /**
     * The message comes first and the condition second; the message is used unchanged as the
     * exception text.
     */
    public static void checkArgument(String str, boolean z) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static boolean checkEqual(Object obj, Object obj2) {
        // Identical references, two nulls included, count as equal; otherwise a null first
        // argument gives false, so checkEqual(null, "a") is false, and a non-null one defers to
        // its own equals.
        if (obj != obj2) {
            return obj != null && obj.equals(obj2);
        }
        return true;
    }

    public static void checkMainThread(Handler handler) {
        Looper looperMyLooper = Looper.myLooper();
        // A thread without a Looper gets null from myLooper, which cannot match the handler's
        // looper, so it throws too, and the message then reads "null current looper".
        if (looperMyLooper != handler.getLooper()) {
            throw new IllegalStateException(ShapeHelpers.concatFive("Must be called on ", handler.getLooper().getThread().getName(), " thread, but got ", looperMyLooper != null ? looperMyLooper.getThread().getName() : "null current looper", "."));
        }
    }

    public static void checkNotEmpty(String str) {
        // TextUtils.isEmpty is true for null and for length zero, so a null string here throws
        // IllegalArgumentException, not NullPointerException.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkNotEmptyWithMessage(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(str2);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkState(String str, boolean z) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkStateNoMessage(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }
}
