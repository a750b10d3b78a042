package frames;

/**
 * One frame of a caller's stack, as {@link trace.StackFrame} reports it.
 */
public abstract class StackFrameBase {
    public abstract String className();

    public abstract String fileName();

    public abstract int lineNumber();

    public abstract String methodName();
}
