package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks.ComposableFunction2;
import app.callbacks.ValueCallback;

/**
 * Restart lambda for SafetyCheckKt.SwipeToConfirmCard: it replays the captured arguments with the
 * stored changed flags.
 */
public final class FormFieldContent implements ComposableFunction2 {
    public final String title;
    public final String hint;
    public final float weight;
    public final ValueCallback onValueChange;
    public final ValueCallback onDone;
    public final boolean isEnabled;
    public final int flags;

    public FormFieldContent(String title, String hint, float weight, ValueCallback onValueChange, ValueCallback onDone, boolean isEnabled, int flags) {
        this.title = title;
        this.hint = hint;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.isEnabled = isEnabled;
        this.flags = flags;
    }

    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing 1 sets the force bit, so the restarted SwipeToConfirmCard cannot skip. The second
        // invoke argument is only unboxed and never used.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        String hint = this.hint;
        float weight = this.weight;
        ValueCallback onValueChange = this.onValueChange;
        ValueCallback onDone = this.onDone;
        boolean isEnabled = this.isEnabled;
        SafetyCheckKt.SwipeToConfirmCard(title, hint, weight, onValueChange, onDone, isEnabled, composer, iUpdateChangedFlags);
        return y6.w_2.INSTANCE;
    }
}
