package app.screens2;

import app.common.Unit;
import app.functions.ClickAction;

public final class TaggedAction implements ClickAction {
    public final int kind;
    public final ClickAction action;

    public TaggedAction(int kind, ClickAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override  // app.functions.ClickAction
    public final Object invoke() {
        // Every branch, including unknown kinds, runs the wrapped action once and returns Unit, so
        // kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
