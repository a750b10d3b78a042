/*
 * Restart lambda for two warehouse dialogs that take the same kinds of arguments. The constructor
 * that takes a WarehouseItem sets tag 0 and calls WarrantyDialog again; the one that takes a List
 * sets tag 1 and calls AddItemDialog again. Both store four strings, four Function1 and two
 * Function0 callbacks, and two flag words, and forward them unchanged apart from the flag
 * adjustment.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.fieldwork.WarehouseItem;

public final class FormFieldComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Holds the WarehouseItem for tag 0 or the item List for tag 1. invoke casts it according to
     * the tag, so a value of the other type fails with ClassCastException.
     */
    public final Object content;
    public final int changedFlags1;
    public final String error;
    public final kotlin.jvm.functions.Function1 trailing;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String hint;
    public final String value;
    public final String label;
    public final kotlin.jvm.functions.Function1 onFocus;
    public final kotlin.jvm.functions.Function1 onBlur;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changedFlags;
    public final int tag;


    /**
     * Parameter order follows AddItemDialog's argument order. Label, hint, value and error arrive
     * as the first four strings, and the list sits just before the two Function0 callbacks.
     */
    public FormFieldComposable(String label, String hint, String value, String error, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function1 onFocus, kotlin.jvm.functions.Function1 onBlur, kotlin.jvm.functions.Function1 trailing, List items, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss, int changedFlags, int changedFlags1) {
        this.tag = 1;
        this.label = label;
        this.hint = hint;
        this.value = value;
        this.error = error;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.trailing = trailing;
        this.content = items;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    /**
     * Parameter order follows WarrantyDialog's argument order, where strings and Function1
     * callbacks alternate after the item.
     */
    public FormFieldComposable(WarehouseItem content, String label, kotlin.jvm.functions.Function1 onValueChange, String hint, kotlin.jvm.functions.Function1 onFocus, String value, kotlin.jvm.functions.Function1 onBlur, String error, kotlin.jvm.functions.Function1 trailing, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function0 onDismiss, int changedFlags, int changedFlags1) {
        this.tag = 0;
        this.content = content;
        this.label = label;
        this.onValueChange = onValueChange;
        this.hint = hint;
        this.onFocus = onFocus;
        this.value = value;
        this.onBlur = onBlur;
        this.error = error;
        this.trailing = trailing;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Only the first flag word gets its low bit set before updateChangedFlags; the
                // second passes through updateChangedFlags as stored. The other branch handles the
                // flags the same way.
                WarehouseScreenKt.WarrantyDialog((WarehouseItem) this.content, this.label, this.onValueChange, this.hint, this.onFocus, this.value, this.onBlur, this.error, this.trailing, this.onClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                WarehouseScreenKt.AddItemDialog(this.label, this.hint, this.value, this.error, this.onValueChange, this.onFocus, this.onBlur, this.trailing, (List) this.content, this.onClick, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
