/*
 * Restart callback for three composables that each take a Modifier, a String, a Function0 and a
 * boolean. invoke casts its first argument to the composer, reads and then replaces the int second
 * argument, and re-runs the target chosen by variant with flags from updateChangedFlags(text | 1).
 * Variant 0 goes to ModeButton, variant 1 to TabButton, and any other value to RingKey.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
    public final String orientation;
    public final Modifier onClick;
    public final kotlin.jvm.functions.Function0 enabled;
    public final boolean kind;
    /**
     * Holds the saved changed mask of the restarted call, not any text.
     */
    public final int text;
    // Selects which composable is restarted.
    public final int variant;

    /**
     * Fixes variant at 2, so objects built here always re-run RingKey. Its parameters come in the
     * order orientation, enabled, onClick, kind, text.
     */
    public ContentWrapper(String orientation, kotlin.jvm.functions.Function0 enabled, Modifier onClick, boolean kind, int text) {
        this.variant = 2;
        this.orientation = orientation;
        this.enabled = enabled;
        this.onClick = onClick;
        this.kind = kind;
        this.text = text;
    }

    /**
     * Takes kind before enabled and onClick, unlike the other constructor, and takes variant last.
     */
    public ContentWrapper(String orientation, boolean kind, kotlin.jvm.functions.Function0 enabled, Modifier onClick, int text, int variant) {
        this.variant = variant;
        this.orientation = orientation;
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0 : {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();

                // For example, text = 0 is passed as 1, which marks the call as forced.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.text | 1);

                // All three targets take the flags and composer first, then onClick, orientation,
                // enabled and kind.
                LaunchScreenKt.ModeButton(flags, composer, this.onClick, this.orientation, this.enabled, this.kind);
                return kotlin.Unit.INSTANCE;
            }

            case 1 : {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();

                flags = RecomposeScopeImplKt.updateChangedFlags(this.text | 1);

                LoginScreen.TabButton(flags, composer, this.onClick, this.orientation, this.enabled, this.kind);
                return kotlin.Unit.INSTANCE;
            }

            default : {
                Composer composer = (Composer) p1;

                int flags = ((Integer) p2).intValue();
                int text = this.text;
                String orientation = this.orientation;
                kotlin.jvm.functions.Function0 enabled = this.enabled;
                Modifier onClick = this.onClick;
                boolean kind = this.kind;
                flags = RecomposeScopeImplKt.updateChangedFlags(text | 1);
                RotaryPinDialKt.RingKey(flags, composer, onClick, orientation, enabled, kind);
                return kotlin.Unit.INSTANCE;
            }

        }
    }
}
