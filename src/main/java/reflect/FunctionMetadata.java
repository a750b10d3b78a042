package reflect;

/**
 * Modifier flags of a function. isSuspend is redeclared from a parent type.
 */
public interface FunctionMetadata extends KCallableBase, kotlin.Function
{
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
