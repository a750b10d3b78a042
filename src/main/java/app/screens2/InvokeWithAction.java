/*
 * Defers a call. It holds a one-argument callback and an action, and invoke hands the action to
 * the callback as a value without running the action itself, then returns Unit.
 */
package app.screens2;

/**
 * Action that passes another action to a callback. All variants do the same.
 */
public final class InvokeWithAction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final kotlin.jvm.functions.Function1 outerAction;
    public final kotlin.jvm.functions.Function0 innerAction;

    public InvokeWithAction(kotlin.jvm.functions.Function1 outerAction, kotlin.jvm.functions.Function0 innerAction, int variant) {
        this.variant = variant;
        this.outerAction = outerAction;
        this.innerAction = innerAction;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // The inner action is passed, not invoked, so whether and when it runs is
                    // decided entirely by outerAction.
                    outerAction.invoke(innerAction);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    outerAction.invoke(innerAction);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    outerAction.invoke(innerAction);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
