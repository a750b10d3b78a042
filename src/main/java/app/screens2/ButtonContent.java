/*
 * Holds the arguments of one ManualGuideScreenKt.ManualGuideSectionScreen call and replays that
 * call when invoked with a Composer and an Integer. The six content fields go through unchanged,
 * and only the change-flag word is re-derived on each invocation. The kind field selects a switch
 * branch, but every branch issues the same call.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import storage.WorkMode;

/**
 * Лямбда перезапуска ManualGuideSectionScreen с обновлёнными флагами изменений.
 */
public final class ButtonContent implements Function2 {
    /**
     * Selects the switch branch in invoke. It is declared first but taken as the last constructor
     * argument, so callers pass it after flags.
     */
    public final int kind;
    public final boolean enabled;
    public final String title;
    public final WorkMode model;
    public final int index;
    public final Function0 onClick;
    public final Function1 onSelect;
    /**
     * Change-flag word of the original call. Invoke ORs in bit 0 before updateChangedFlags, so a
     * stored 4 becomes updateChangedFlags(5).
     */
    public final int flags;

    public ButtonContent(boolean enabled, String title, WorkMode model, int index, Function0 onClick, Function1 onSelect, int flags, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.title = title;
        this.model = model;
        this.index = index;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    /**
     * The Integer argument is only type-checked and its value is ignored. A null there throws
     * NullPointerException from getClass, and a non-Integer throws ClassCastException.
     */
    @Override public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean enabled = this.enabled;
                String title = this.title;
                ManualGuideScreenKt.ManualGuideSectionScreen(enabled, title, this.model, this.index, this.onClick, this.onSelect, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean enabled = this.enabled;
                String title = this.title;
                ManualGuideScreenKt.ManualGuideSectionScreen(enabled, title, this.model, this.index, this.onClick, this.onSelect, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
