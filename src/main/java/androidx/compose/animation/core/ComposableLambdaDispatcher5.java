/*
 * Holds five captured objects, an int and a kind, and on invoke calls one of three app composables
 * with those five values cast to its parameter types plus the supplied Composer. Kinds 0, 1 and 2
 * have no target and throw IllegalArgumentException naming the kind. Kinds 3 and 4 select the bag
 * card and the work-mode chip, and any other value selects PultSection. The incoming changed
 * argument is never read; flags come from the stored int with bit 0 set.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fieldwork.ApiConfig;
import app.fieldwork.BagItem;
import app.navigation2.SwarmReport;
import app.screens2.BaggageScreenKt;
import app.screens2.HomeScreen;
import app.screens2.SwarmDemoComponents;

import kotlinx.coroutines.CoroutineScope;

import storage.WorkMode;

import kotlin.Unit;

public final class ComposableLambdaDispatcher5 implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public final int intArg;

    public ComposableLambdaDispatcher5(Object first, Object second, Object third, Object fourth, Object fifth, int intArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.intArg = intArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int intArg = this.intArg;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                // A message such as "kind 1" records which unsupported selector reached here; the
                // error is raised on invoke, not when the object is built.
                throw new IllegalArgumentException("kind " + kind);
            case 3:
                BaggageScreenKt.MaterialBagCard((BagItem) first, (CoroutineScope) second, (ApiConfig) third, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 4:
                HomeScreen.WorkModeChip((WorkMode) first, (WorkMode) second, (String) third, (kotlin.jvm.functions.Function0) fourth, (Modifier) fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            // Handles 5 and above as well as negative kinds, so only 0 to 2 raise an error.
            default:
                SwarmDemoComponents.PultSection((SwarmReport) first, (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function1) third, (kotlin.jvm.functions.Function1) fourth, (kotlin.jvm.functions.Function0) fifth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
        }
    }
}
