/*
 * No-argument action over six shared Compose states, with kind choosing between two modes. Kind 0
 * works as a backspace: it clears the loading flag, then drops the last character from either
 * primaryText or secondaryText, depending on the flags. Any other kind resets all six states to
 * false or to empty strings.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class InputStateReset implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState isLoading;
    public final MutableState isValid;
    public final MutableState primaryText;
    public final MutableState secondaryFlag;
    public final MutableState secondaryText;
    public final MutableState extraText;

    public InputStateReset(MutableState isLoading, MutableState isValid, MutableState primaryText, MutableState secondaryFlag, MutableState secondaryText, MutableState extraText, int kind) {
        this.kind = kind;
        this.isLoading = isLoading;
        this.isValid = isValid;
        this.primaryText = primaryText;
        this.secondaryFlag = secondaryFlag;
        this.secondaryText = secondaryText;
        this.extraText = extraText;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.isLoading.setValue(Boolean.FALSE);
                // When isValid is true, primaryText loses its last character, so "1234" becomes
                // "123". dropLast on an empty string returns an empty string, so repeated presses
                // stop at empty without throwing.
                boolean booleanValue = ((Boolean) this.isValid.getValue()).booleanValue();
                MutableState mutableState = this.primaryText;
                if (booleanValue) {
                    mutableState.setValue(StringsKt.dropLast((String) mutableState.getValue(), 1));
                } else {
                    // With isValid false, secondaryText is shortened if secondaryFlag is set or if
                    // LockScreenKt.readFlag reports true for extraText. primaryText is shortened
                    // only when both are false.
                    boolean booleanValue2 = ((Boolean) this.secondaryFlag.getValue()).booleanValue();
                    MutableState mutableState2 = this.secondaryText;
                    if (booleanValue2) {
                        mutableState2.setValue(StringsKt.dropLast((String) mutableState2.getValue(), 1));
                    } else if (LockScreenKt.readFlag(this.extraText)) {
                        mutableState2.setValue(StringsKt.dropLast((String) mutableState2.getValue(), 1));
                    } else {
                        mutableState.setValue(StringsKt.dropLast((String) mutableState.getValue(), 1));
                    }
                }
                return Unit.INSTANCE;
            default:
                this.isLoading.setValue(Boolean.FALSE);
                this.isValid.setValue(Boolean.FALSE);
                this.primaryText.setValue("");
                this.secondaryFlag.setValue(Boolean.FALSE);
                this.secondaryText.setValue("");
                // extraText receives Boolean.FALSE, matching the flag that kind 0 reads through
                // readFlag.
                this.extraText.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
