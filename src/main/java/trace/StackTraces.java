/*
 * Finds the stack frame of whoever called into a given class. The static initializer probes once
 * for a JVM-internal accessor, and findCallerFrame uses it when present and otherwise reads the
 * full trace array from the Throwable.
 */
package trace;

import app.compose.layout.ShapeHelpers;
import events.EventHandler;

import java.lang.reflect.Method;

public abstract class StackTraces {
    public static final EventHandler javaLangAccess;

    // Returns the first frame that follows the frames of the given class.
    public static StackTraceElement findCallerFrame(Class<?> cls, Throwable th, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(ShapeHelpers.appendIntToString(i, "skip count cannot be negative: "));
        }
        EventHandler eventHandler = javaLangAccess;
        // The full array is fetched only when no accessor exists; otherwise it stays null and is
        // never indexed.
        StackTraceElement[] stackTrace = eventHandler != null ? null : th.getStackTrace();
        boolean inClass = false;
        try {
            // Example: frames [A, Foo, Foo, B] with cls Foo and i 0 give B, since A is passed
            // over, both Foo frames set inClass, and B is the first non-Foo frame after them. If
            // Foo never appears, the array path runs past its end and the caught exception yields
            // null.
            while (true) {
                StackTraceElement stackTraceElement = eventHandler != null ? eventHandler.getStackTraceElement(i, th) : stackTrace[i];
                String className = stackTraceElement.getClassName();
                if (cls.getName().equals(className)) {
                    inClass = true;
                } else if (inClass) {
                    return stackTraceElement;
                }
                i++;
            }
        } catch (Exception unused) {
            return null;
        }
    }

    // Looks up the hidden JavaLangAccess so single frames can be read without the whole trace.
    static {
        EventHandler eventHandler = null;
        try {
            Object objInvoke = Class.forName("sun.misc.SharedSecrets").getMethod("getJavaLangAccess", new Class[0]).invoke(null, null);
            Method method = Class.forName("sun.misc.JavaLangAccess").getMethod("getStackTraceElement", new Class[]{Throwable.class, Integer.TYPE});
            Method method2 = Class.forName("sun.misc.JavaLangAccess").getMethod("getStackTraceDepth", new Class[]{Throwable.class});
            // Each method is called once on a fresh Throwable, so a missing or failing API drops
            // to the catch and leaves the accessor null.
            StackTraceElement element = (StackTraceElement) method.invoke(objInvoke, new Throwable(), 0);
            ((Integer) method2.invoke(objInvoke, new Throwable())).intValue();
            eventHandler = new EventHandler(objInvoke, method, method2, 13);
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable unused) {
        }
        javaLangAccess = eventHandler;
    }
}
