package app.screens2;

/**
 * Action that passes another action to a callback. All variants do the same.
 */
public final class InvokeWithAction implements n7.a_2 {

    public final int variant;
    public final n7.c_2 outerAction;
    public final n7.a_2 innerAction;

    public InvokeWithAction(n7.c_2 outerAction, n7.a_2 innerAction, int variant) {
        this.variant = variant;
        this.outerAction = outerAction;
        this.innerAction = innerAction;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // outerAction receives innerAction itself, not its result, so whether and when
                    // it runs is up to outerAction. The variant has no effect on behavior.
                    outerAction.invoke(innerAction);
                    return y6.w_2.INSTANCE;
                }
            case 1:
                {
                    outerAction.invoke(innerAction);
                    return y6.w_2.INSTANCE;
                }
            default:
                {
                    outerAction.invoke(innerAction);
                    return y6.w_2.INSTANCE;
                }
        }
    }
}
