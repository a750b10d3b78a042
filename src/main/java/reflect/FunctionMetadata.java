package reflect;

/**
 * Modifier flags of a function. isSuspend is redeclared from a parent type.
 */
public interface FunctionMetadata extends KCallableBase, y6.c_2
{
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
