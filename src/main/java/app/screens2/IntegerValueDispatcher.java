package app.screens2;

import app.defect.ui.SearchResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes one bound of the search result to the callback. Kind 0 sends the start (primary), and any
 * other kind sends the end (secondary).
 */
public final class IntegerValueDispatcher implements Function0 {
    public final Function1 callback;
    public final SearchResult stateHolder;
    public final int $kind;

    public IntegerValueDispatcher(Function1 callback, SearchResult stateHolder, int kind) {
        this.$kind = kind;
        this.callback = callback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        Integer integerValue;
        switch (this.$kind) {
            case 0:
                // The Integer is passed through unchanged, so a null bound reaches the callback as
                // null.
                integerValue = (Integer) this.stateHolder.getPrimary();
                this.callback.invoke(integerValue);
                return Unit.INSTANCE;
            default:
                integerValue = (Integer) this.stateHolder.getSecondary();
                this.callback.invoke(integerValue);
                return Unit.INSTANCE;
        }
    }
}
