/*
 * Fills an edit form from one WarehouseItem. It stores the item in profileState, then writes each
 * nullable field as text into its own MutableState. Dates become dd.MM.yyyy strings, month counts
 * become decimal strings, and any missing value becomes an empty string. Every text state
 * therefore holds a non-null String after a call.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import app.fieldwork.WarehouseItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileFieldsUpdater implements Function0 {
    public final MutableState dateText;
    public final MutableState noteText;
    public final MutableState numberText;
    public final WarehouseItem profile;
    public final MutableState profileState;
    public final MutableState secondNumberText;

    /**
     * The five states are taken by position: item holder, date, warranty months, extension months
     * and extension condition.
     */
    public ProfileFieldsUpdater(WarehouseItem profile, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.profile = profile;
        this.profileState = mutableState;
        this.dateText = mutableState2;
        this.numberText = mutableState3;
        this.secondNumberText = mutableState4;
        this.noteText = mutableState5;
    }

    @Override
    public final Object invoke() {
        MutableState profileState = this.profileState;
        WarehouseItem warehouseItem = this.profile;
        profileState.setValue(warehouseItem);
        Long commissionedAtMs = warehouseItem.getCommissionedAtMs();
        String str = "";
        String date;
        if (commissionedAtMs != null) {
            long longValue = commissionedAtMs.longValue();
            // Formatted in the device's default time zone and locale; for example, 0 ms gives
            // 01.01.1970 when that zone is UTC, but 31.12.1969 in zones behind UTC.
            date = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(longValue));
            if (date == null) {
                date = "";
            }
        } else {
            date = "";
        }
        this.dateText.setValue(date);
        Integer warrantyMonths = warehouseItem.getWarrantyMonths();
        String warrantyMonthsText;
        // A warranty of 24 months becomes "24", and null becomes an empty field.
        if (warrantyMonths == null || (warrantyMonthsText = String.valueOf(warrantyMonths.intValue())) == null) {
            warrantyMonthsText = "";
        }
        this.numberText.setValue(warrantyMonthsText);
        Integer warrantyExtensionMonths = warehouseItem.getWarrantyExtensionMonths();
        String warrantyExtensionMonthsText;
        if (warrantyExtensionMonths == null || (warrantyExtensionMonthsText = String.valueOf(warrantyExtensionMonths.intValue())) == null) {
            warrantyExtensionMonthsText = "";
        }
        this.secondNumberText.setValue(warrantyExtensionMonthsText);
        String warrantyExtensionCondition = warehouseItem.getWarrantyExtensionCondition();
        // A null condition clears the note field rather than keeping its old text.
        String condition = warrantyExtensionCondition != null ? warrantyExtensionCondition : str;
        this.noteText.setValue(condition);
        return Unit.INSTANCE;
    }
}
