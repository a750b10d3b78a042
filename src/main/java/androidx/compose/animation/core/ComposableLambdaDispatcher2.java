/*
 * Packs up to two captured arguments, an int and a selector into one two-argument function that a
 * composer can call, so one class can stand in for many different composable calls. The
 * constructor stores the captured values, and invoke later receives a Composer and a boxed
 * Integer. It switches on kind, casts the captured objects to the target's parameter types and
 * calls that target. Kinds 0 to 8 forward to Compose library functions with both the stored int
 * and the incoming Integer. Every other kind calls an app composable, ignores the incoming Integer
 * and derives flags from the stored int alone.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaNImpl;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.runtime.retain.RetainedValuesStore;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;

import app.fieldwork.GuideSection;
import app.fieldwork.ShiftSummaryParser;
import app.license.LicenseManager;
import app.license.SubscriptionStatus;
import app.navigation2.SafetyMonitor;
import app.navigation2.SwarmReport;
import app.screens2.ActivationScreenKt;
import app.screens2.AssetResourceListKt;
import app.screens2.BaggageScreenKt;
import app.screens2.DegradationBlockKt;
import app.screens2.DispatchReportScreenKt;
import app.screens2.HomeScreen;
import app.screens2.IntegrityErrorScreenKt;
import app.screens2.ManualGuideScreenKt;
import app.screens2.MentorScreenComponents;
import app.screens2.SwarmDemoComponents;

import composables.ComposableHelpersC;
import composables.ListContentKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ui.components.BottomNavBarKt;
import ui.components.SubscriptionBadgeKt;

import kotlin.Unit;

public final class ComposableLambdaDispatcher2 implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke; 0 to 21 each have their own case, and any other value,
     * negative ones included, falls to the default SaveableStateContent call.
     */
    public final int kind;

    /**
     * first and second are untyped here and each branch casts them, so a value of the wrong type
     * for its kind fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;

    /**
     * For kinds 0 to 8 it is passed through unchanged next to the caller's Integer; for the other
     * kinds it is the only source of the flags, after bit 0 is set.
     */
    public final int intArg;

    public final Object second;

    /**
     * Parameter order here is first, intArg, second, while the other constructor takes first,
     * second, intArg; both fill the same fields, so callers must match the order of the one they
     * pick.
     */
    public ComposableLambdaDispatcher2(Object first, int intArg, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        int intArg = this.intArg;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 0:
                return Transition.a((Transition) first, second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return ContextMenuScope.b((ContextMenuScope) first, (ContextMenuColors) second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                // Unlike cases 0 and 1, the stored int goes before second here, matching this
                // target's parameter order.
                return LazyLayoutItemContentFactoryKt.b((LazyLayoutItemProvider) first, intArg, second, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return CompositionLocalKt.a((ProvidedValue) first, (kotlin.jvm.functions.Function2) second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return CompositionLocalKt.c((ProvidedValue[]) first, (kotlin.jvm.functions.Function2) second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                return CompositionLocalKt.b((CompositionLocalContext) first, (kotlin.jvm.functions.Function2) second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return ComposableLambdaImpl.o((ComposableLambdaImpl) first, second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                // first must be an Object[] and second the ComposableLambdaNImpl itself, with the
                // stored int placed between them.
                return ComposableLambdaNImpl.a((Object[]) first, intArg, (ComposableLambdaNImpl) second, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return LocalRetainedValuesStoreKt.a((RetainedValuesStore) first, (kotlin.jvm.functions.Function2) second, intArg, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                // ORing with 1 sets bit 0 before the flags pass through updateChangedFlags: a
                // stored 6 becomes 7, while a stored 7 stays 7.
                BottomNavBarKt.BottomNavBar((String) first, (kotlin.jvm.functions.Function1) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 10:
                SubscriptionBadgeKt.SubscriptionBadge((SubscriptionStatus) first, (Modifier) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 11:
                ActivationScreenKt.ActivationScreen((LicenseManager) first, (kotlin.jvm.functions.Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 12:
                AssetResourceListKt.AssetResourceList((ArrayList) first, (String) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 13:
                BaggageScreenKt.BindToolDialog((kotlin.jvm.functions.Function0) first, (kotlin.jvm.functions.Function2) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 14:
                DegradationBlockKt.DegradationBlock((List) first, (List) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 15:
                DispatchReportScreenKt.DispatchReportScreen((kotlin.jvm.functions.Function0) first, (ShiftSummaryParser) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 16:
                HomeScreen.ExpiringBanner((Integer) first, (kotlin.jvm.functions.Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 17:
                IntegrityErrorScreenKt.IntegrityErrorScreen((List) first, (kotlin.jvm.functions.Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 18:
                ManualGuideScreenKt.GuideSectionCard((GuideSection) first, (kotlin.jvm.functions.Function0) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 19:
                MentorScreenComponents.SuggestionChips((List) first, (kotlin.jvm.functions.Function1) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 20:
                SwarmDemoComponents.MapSection((SafetyMonitor) first, (SwarmReport) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            case 21:
                ListContentKt.ListContent((List) first, (Collection) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
            // Catches kind 22 and every value outside 0 to 21, so an unexpected kind does not
            // throw here but is cast to SaveableStateHolder and fails there if first is not one.
            default:
                ComposableHelpersC.SaveableStateContent((SaveableStateHolder) first, (kotlin.jvm.functions.Function2) second, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(intArg | 1));
                return unit;
        }
    }

    /**
     * Fills the same fields as the first constructor with intArg and second swapped in the
     * argument list; kind still comes last.
     */
    public ComposableLambdaDispatcher2(Object first, Object second, int intArg, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
    }
}
