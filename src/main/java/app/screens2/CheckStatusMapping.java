/*
 * Lookup table that turns a CheckStatus ordinal into a switch case number: 1 to 4 for PASS, FAIL,
 * MANUAL and INFO.
 */
package app.screens2;

import app.checks.CheckStatus;

public abstract class CheckStatusMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values(), so any other constant maps to 0. Each NoSuchFieldError
        // is swallowed, so a missing constant leaves only its own slot unset.
        int[] iArr = new int[CheckStatus.values().length];
        try {
            iArr[CheckStatus.PASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CheckStatus.FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CheckStatus.MANUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[CheckStatus.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
