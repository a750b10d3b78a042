/*
 * Restart lambda that calls one screen composable again with the same two callbacks and flags. Tag
 * 0 picks the decision tree content, 1 the drone screen, 2 the exit confirmation dialog, and any
 * other value the payment screen. The changed argument it receives is unboxed and ignored; only
 * the flags stored at construction are passed on.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 content;
    public final kotlin.jvm.functions.Function0 action;
    public final int flags;
    public final int tag;

    public ComposableWrapper(kotlin.jvm.functions.Function0 content, kotlin.jvm.functions.Function0 action, int flags, int tag) {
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
                // OR-ing 1 sets the low bit of the changed flags before updateChangedFlags adjusts
                // them for the nested call. That low bit is the one that shouldExecute calls in
                // this document take as their second argument. Every branch does the same.
                DecisionTreeScreen.DecisionTreeContent(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                DroneScreenKt.DroneScreen(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                HomeScreen.ExitConfirmationDialog(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PaymentScreenKt.PaymentScreen(this.content, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
