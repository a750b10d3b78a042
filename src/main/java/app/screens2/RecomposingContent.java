/*
 * Restart lambda for Compose that redraws ChecklistDetailScreen with the flags, onClick callback
 * and SelectionViewModel captured when it was built.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.defect.ui.SelectionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposingContent implements Function2 {
    public final int flags;
    public final SelectionViewModel model;
    public final Function0 onClick;
    public final int $kind;
    public final int changedFlags;

    public RecomposingContent(int flags, Function0 onClick, SelectionViewModel model, int changedFlags, int kind) {
        this.$kind = kind;
        this.flags = flags;
        this.onClick = onClick;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Number) i).intValue();
        // Both branches make the same call, so $kind does not change the result. changedFlags is
        // passed with bit 0 set, so 2 becomes 3 and 3 stays 3. The int argument from the composer
        // is unboxed and ignored.
        switch (this.$kind) {
            case 0:
                ChecklistDetailScreenKt.ChecklistDetailScreen(this.flags, this.onClick, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ChecklistDetailScreenKt.ChecklistDetailScreen(this.flags, this.onClick, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
