/*
 * A callable Kotlin function that also reports whether it is external, infix, inline, operator or
 * suspend.
 */
package reflect;

public interface FunctionMetadata extends kotlin.reflect.KCallable, kotlin.Function
{
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
