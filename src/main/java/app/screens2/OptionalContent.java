package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import storage.WorkMode;
import n7.ClickAction;
import n7.ComposableFunction2;
import n7.ValueCallback;
import app.common.Unit;

/**
 * Restart block for ReferenceDetailScreen. $id selects the branch, while id is an ordinary
 * argument forwarded to the screen.
 */
public final class OptionalContent implements ComposableFunction2 {
    public final int $id;
    public final int id;
    public final ClickAction onClick;
    public final ValueCallback onLongClick;
    public final WorkMode item;
    public final boolean enabled;
    public final int $$changed;

    /**
     * switchId, last in the list, fills $id; the first parameter, id, is forwarded unchanged.
     */
    public OptionalContent(int id, ClickAction onClick, ValueCallback onLongClick, WorkMode item, boolean enabled, int changed, int switchId) {
        this.$id = switchId;
        this.id = id;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.item = item;
        this.enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches make the same call, so any switch id renders the same screen.
        switch (this.$id) {
            case 0:
                Composer $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReferenceScreens.ReferenceDetailScreen(this.id, this.onClick, this.onLongClick, this.item, this.enabled, $composer, changed);
                return Unit.INSTANCE;
            default:
                $composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ReferenceScreens.ReferenceDetailScreen(this.id, this.onClick, this.onLongClick, this.item, this.enabled, $composer, changed);
                return Unit.INSTANCE;
        }
    }
}
