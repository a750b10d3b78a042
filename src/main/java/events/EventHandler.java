package events;

import java.lang.reflect.Method;

/**
 * The caller finder's handle on the VM's hidden JavaLangAccess (trace/StackTraces): the accessor
 * and its getStackTraceElement and getStackTraceDepth methods, so that one frame of a throwable can
 * be read without filling in the whole trace. kind is the constructor tag the callers pass.
 */
public final class EventHandler {
    private final Object access;
    private final Method elementMethod;
    private final Method depthMethod;
    private final int kind;

    public EventHandler(Object access, Method elementMethod, Method depthMethod, int kind) {
        this.access = access;
        this.elementMethod = elementMethod;
        this.depthMethod = depthMethod;
        this.kind = kind;
    }

    public StackTraceElement getStackTraceElement(int i, Throwable th) {
        try {
            return (StackTraceElement) this.elementMethod.invoke(this.access, th, Integer.valueOf(i));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
