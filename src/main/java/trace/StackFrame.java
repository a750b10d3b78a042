/*
 * Adapts a StackTraceElement to the StackFrameBase accessors by delegating each to the wrapped
 * element; equality and hashing follow the element, so two wrappers of equal elements are equal.
 */
package trace;

import frames.StackFrameBase;

public final class StackFrame extends StackFrameBase {
    public final StackTraceElement element;

    public StackFrame(StackTraceElement stackTraceElement) {
        this.element = stackTraceElement;
    }

    @Override
    public final String className() {
        return this.element.getClassName();
    }

    @Override
    public final String fileName() {
        return this.element.getFileName();
    }

    @Override
    public final int lineNumber() {
        // StackTraceElement reports unknown lines as negative values, such as -2 for a native
        // method; these are clamped to 0.
        return Math.max(this.element.getLineNumber(), 0);
    }

    @Override
    public final String methodName() {
        return this.element.getMethodName();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof StackFrame) && this.element.equals(((StackFrame) obj).element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }
}
