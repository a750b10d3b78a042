/*
 * Maps each CheckStatus ordinal to a switch case number: FAIL to 1, WARN to 2 and OK to 3. Any
 * other ordinal stays 0.
 */
package app.screens2;

import app.checks.CheckStatus;

/*
 * Ordinal lookup table for switching over CheckStatus.
 */
public abstract class StatusColorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CheckStatus.values().length];
        // Each entry is guarded, so a missing enum constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            mapping[CheckStatus.FAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckStatus.WARN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckStatus.OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
