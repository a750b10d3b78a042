/*
 * Renders one row of a lazy warehouse list: from the scope, index, composer and change flags it
 * looks up the WarehouseItem at that index and shows a WarehouseCard for it. Before the card call
 * it builds seven click actions and caches each in the composer's remembered slots. A cached
 * action is reused unless the item, the view model or the callback it captures has changed. The
 * MutableState fields are never read here; they are only handed to the actions that write to them.
 * When the composer reports nothing to redo, the whole body is skipped.
 */
package app.screens2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.defect.ui.MainViewModel;
import app.fieldwork.WarehouseItem;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class LazyItemContent implements Function4 {
    /**
     * The first six states go to each TypeSelectAction, and profileState with the four text states
     * go to ProfileFieldsUpdater.
     */
    public final MutableState amountState;
    public final MutableState dateState;
    public final MutableState categoryState;
    public final MutableState noteState;
    public final MutableState accountState;
    public final MutableState selectedTypeState;
    public final MutableState profileState;
    public final MutableState dateText;
    public final MutableState numberText;
    public final MutableState secondNumberText;
    public final MutableState noteText;
    /**
     * Indexed by the lazy list's index argument, and every element is cast to WarehouseItem on
     * read.
     */
    public final List items;
    public final boolean enabled;
    public final MainViewModel viewModel;
    public final Function1 itemCallback;

    /**
     * Arguments come in a different order from the fields: the eleven states first, then the list,
     * the callback, the view model, and enabled last. All the states share one type, so a swapped
     * argument still compiles.
     */
    public LazyItemContent(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, List list, Function1 valueCallback, MainViewModel mainViewModel, boolean enabled) {
        this.items = list;
        this.enabled = enabled;
        this.viewModel = mainViewModel;
        this.itemCallback = valueCallback;
        this.amountState = mutableState;
        this.dateState = mutableState2;
        this.categoryState = mutableState3;
        this.noteState = mutableState4;
        this.accountState = mutableState5;
        this.selectedTypeState = mutableState6;
        this.profileState = mutableState7;
        this.dateText = mutableState8;
        this.numberText = mutableState9;
        this.secondNumberText = mutableState10;
        this.noteText = mutableState11;
    }

    @Override  // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are unboxed by position, and a wrong type in any slot fails with
        // ClassCastException.
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirty;
        // When bits 6 are clear the caller has not said whether the scope changed, so the composer
        // is asked and 4 (changed) or 2 (same) is recorded. Bits 48 do the same for the index with
        // 32 or 16.
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked bits equal 146, which needs bit 128 from the
        // caller. For example, changedFlags 0 with both arguments unchanged gives dirty 18, and 18
        // & 147 = 18, so the body runs.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // List.get throws IndexOutOfBoundsException if the index is outside the list.
            WarehouseItem warehouseItem = (WarehouseItem) this.items.get(index);
            composer.startReplaceGroup(235188370);
            MainViewModel mainViewModel = this.viewModel;
            // Each rememberedValue reads the next slot, so the seven blocks must keep this order
            // on every recomposition. An empty slot on first composition also forces creation.
            boolean handlerChanged = composer.changedInstance(mainViewModel) | composer.changed(warehouseItem);
            Object itemActionHandler = composer.rememberedValue();
            if (handlerChanged || itemActionHandler == Composer.Companion.getEmpty()) {
                itemActionHandler = new ItemActionClickHandler(mainViewModel, warehouseItem, 0);
                composer.updateRememberedValue(itemActionHandler);
            }
            boolean typeChanged = composer.changed(warehouseItem);
            Object typeSelectAction = composer.rememberedValue();
            if (typeChanged || typeSelectAction == Composer.Companion.getEmpty()) {
                // The three TypeSelectAction instances differ only in their final int, 0, 1 and 2.
                typeSelectAction = new TypeSelectAction(warehouseItem, this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, 0);
                composer.updateRememberedValue(typeSelectAction);
            }
            boolean secondTypeChanged = composer.changed(warehouseItem);
            Object secondTypeSelectAction = composer.rememberedValue();
            if (secondTypeChanged || secondTypeSelectAction == Composer.Companion.getEmpty()) {
                secondTypeSelectAction = new TypeSelectAction(warehouseItem, this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, 1);
                composer.updateRememberedValue(secondTypeSelectAction);
            }
            boolean thirdTypeChanged = composer.changed(warehouseItem);
            Object thirdTypeSelectAction = composer.rememberedValue();
            if (thirdTypeChanged || thirdTypeSelectAction == Composer.Companion.getEmpty()) {
                thirdTypeSelectAction = new TypeSelectAction(warehouseItem, this.amountState, this.dateState, this.categoryState, this.noteState, this.accountState, this.selectedTypeState, 2);
                composer.updateRememberedValue(thirdTypeSelectAction);
            }
            Function1 valueCallback = this.itemCallback;
            // Rebuilt when either the callback or the item changes, so the lambda never passes a
            // stale item.
            boolean callbackChanged = composer.changed(valueCallback) | composer.changed(warehouseItem);
            Object callbackAction = composer.rememberedValue();
            if (callbackChanged || callbackAction == Composer.Companion.getEmpty()) {
                // ActionLambda2 variant 4 (valueCallback.invoke(item)); that class waits for the
                // checklist model it also serves, so the same call is made here.
                callbackAction = (Function0) () -> valueCallback.invoke(warehouseItem);
                composer.updateRememberedValue(callbackAction);
            }
            boolean profileChanged = composer.changed(warehouseItem);
            Object profileFieldsUpdater = composer.rememberedValue();
            if (profileChanged || profileFieldsUpdater == Composer.Companion.getEmpty()) {
                profileFieldsUpdater = new ProfileFieldsUpdater(warehouseItem, this.profileState, this.dateText, this.numberText, this.secondNumberText, this.noteText);
                composer.updateRememberedValue(profileFieldsUpdater);
            }
            boolean secondHandlerChanged = composer.changedInstance(mainViewModel) | composer.changed(warehouseItem);
            Object secondItemActionHandler = composer.rememberedValue();
            if (secondHandlerChanged || secondItemActionHandler == Composer.Companion.getEmpty()) {
                // Same rebuild rule as the first handler, built with variant 1.
                secondItemActionHandler = new ItemActionClickHandler(mainViewModel, warehouseItem, 1);
                composer.updateRememberedValue(secondItemActionHandler);
            }
            // Every action is passed as a Function0, so swapping two arguments still compiles
            // but wires the wrong handler. The final 0 is the changed-flags value.
            WarehouseScreenKt.WarehouseCard(warehouseItem, this.enabled, (Function0) itemActionHandler, (Function0) typeSelectAction, (Function0) secondTypeSelectAction, (Function0) thirdTypeSelectAction, (Function0) callbackAction, (Function0) profileFieldsUpdater, (Function0) secondItemActionHandler, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
