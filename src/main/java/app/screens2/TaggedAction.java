/*
 * Wraps another no-argument action together with an integer kind. When invoked it runs that action
 * once and returns Unit.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public TaggedAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All five branches, including the default for unknown kinds, make the same call. The
        // wrapped action's own result is discarded.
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
