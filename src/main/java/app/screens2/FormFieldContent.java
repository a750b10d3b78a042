/*
 * Holds the arguments of one SafetyCheckKt.SwipeToConfirmCard call and replays it when invoked
 * with a Composer. Title, hint, weight, both callbacks and isEnabled pass through unchanged. Only
 * the change-flag word is recomputed on each invocation.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FormFieldContent implements Function2 {
    public final String title;
    public final String hint;
    public final float weight;
    public final Function1 onValueChange;
    public final Function1 onDone;
    public final boolean isEnabled;
    /**
     * Change-flag word of the original call. Invoke passes flags | 1 through updateChangedFlags,
     * so a stored 0 becomes updateChangedFlags(1).
     */
    public final int flags;

    public FormFieldContent(String title, String hint, float weight, Function1 onValueChange, Function1 onDone, boolean isEnabled, int flags) {
        this.title = title;
        this.hint = hint;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    /**
     * The Integer argument is unboxed but not used, and null or a non-Integer there throws before
     * the card is composed.
     */
    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String hint = this.hint;
        float weight = this.weight;
        Function1 onValueChange = this.onValueChange;
        Function1 onDone = this.onDone;
        boolean isEnabled = this.isEnabled;
        SafetyCheckKt.SwipeToConfirmCard(title, hint, weight, onValueChange, onDone, isEnabled, composer, iUpdateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
