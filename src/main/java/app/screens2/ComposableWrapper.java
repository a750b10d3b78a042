package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda that calls the composable chosen by tag again with the captured arguments.
 */
public final class ComposableWrapper implements n7.e_2 {
    public final n7.a_2 content;
    public final n7.a_2 action;
    public final int flags;
    public final int tag;

    public ComposableWrapper(n7.a_2 content, n7.a_2 action, int flags, int tag) {
        this.tag = tag;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // OR-ing in 1 sets the force bit, so the restarted call does not skip.
                // updateChangedFlags adapts the stored flags for a restart.
                DecisionTreeScreen.DecisionTreeContent(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return y6.w_2.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                DroneScreenKt.DroneScreen(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return y6.w_2.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                HomeScreen.ExitConfirmationDialog(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return y6.w_2.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PaymentScreenKt.PaymentScreen(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return y6.w_2.INSTANCE;
            }
        }
    }
}
