package app.screens2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Resets four untyped states. The same fields take different kinds of values per mode: nulls,
 * an empty list and false for direction 0, but false and empty strings otherwise. Direction must
 * match the screen that reads them.
 */
public final class FormResetAction implements Function0 {
    public final MutableState $at$delegate;
    public final MutableState $grid$delegate;
    public final MutableState $history$delegate;
    public final MutableState $label$delegate;
    public final int $parityDirect;

    public FormResetAction(MutableState at, MutableState grid, MutableState history, MutableState label, int direction) {
        this.$parityDirect = direction;
        this.$at$delegate = at;
        this.$grid$delegate = grid;
        this.$history$delegate = history;
        this.$label$delegate = label;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                this.$at$delegate.setValue(null);
                this.$grid$delegate.setValue(null);
                this.$history$delegate.setValue(kotlin.collections.CollectionsKt.emptyList());
                this.$label$delegate.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                // Any direction other than 0 ends up here.
                this.$at$delegate.setValue(Boolean.FALSE);
                this.$grid$delegate.setValue("");
                this.$history$delegate.setValue("");
                this.$label$delegate.setValue("");
                return kotlin.Unit.INSTANCE;
        }
    }
}
