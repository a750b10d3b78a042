/*
 * Restarts one of two home-screen composables when its scope is recomposed, passing along the
 * stored boolean and the stored change flags.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ContentRecomposeLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable is restarted on recomposition.
    public final int caseIndex;
    public final boolean $enabled;
    public final int $$changed;

    /**
     * The arguments are change flags first, then index, then the boolean.
     */
    public ContentRecomposeLambda(int i, int i2, boolean z) {
        this.caseIndex = i2;
        this.$enabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (caseIndex) {
            case 0:
                // Or-ing in 1 sets the low bit, the bit that shouldExecute calls in this document
                // take as their second argument. The flags come from construction; the incoming
                // integer is unboxed and ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HomeScreen.NetworkStatusBanner(this.$enabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HomeScreen.DevModeCard(this.$enabled, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
