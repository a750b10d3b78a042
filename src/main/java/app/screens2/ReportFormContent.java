/*
 * Holds every argument of one HomeScreen.HomeContent call and replays it when invoked with a
 * Composer. The content fields are callbacks, three booleans and five state objects, and they are
 * passed as stored. Each of the eight trailing int fields goes through
 * RecomposeScopeImplKt.updateChangedFlags on every invocation, and the results are passed after
 * the composer in field order. All fields are final and set only in the constructor. Invoke has no
 * branches, so each call repeats the same HomeContent call apart from what updateChangedFlags
 * returns.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.field.SafetyState;
import app.field.ShiftManager;
import app.license.LicenseManager;
import app.license.SubscriptionStatus;
import storage.WorkMode;

/**
 * Лямбда перезапуска HomeScreen.HomeContent с обновлёнными флагами изменений.
 */
public final class ReportFormContent implements Function2 {
    /**
     * Every captured field goes unchanged to HomeScreen.HomeContent in declaration order. Adding,
     * removing or reordering one means changing the constructor, this list and the call in invoke
     * together, because most neighbours share the Function0 type and a swap still compiles.
     */
    public final Function0 slotA;
    public final Function0 slotB;
    /**
     * This is the only field in the leading run that is not a Function0. It sits third, between
     * slotB and slotD, and goes to HomeContent in that position.
     */
    public final boolean enabled;
    public final Function0 slotD;
    public final Function0 slotE;
    public final Function0 slotF;
    public final Function0 slotG;
    public final Function0 slotH;
    public final Function0 slotI;
    public final Function0 slotJ;
    public final Function0 slotK;
    public final Function0 slotL;
    public final Function0 slotM;
    public final Function0 slotN;
    public final Function0 slotO;
    public final Function0 slotP;
    public final Function0 slotQ;
    public final Function0 slotR;
    public final Function0 slotS;
    public final Function0 slotT;
    public final Function0 slotU;
    public final Function0 slotV;
    public final Function0 slotW;
    public final Function0 slotX;
    public final Function0 slotY;
    public final Function0 slotZ;
    public final Function0 slotAA;
    public final Function0 slotAB;
    public final Function0 slotAC;
    public final Function0 slotAD;
    public final Function0 slotAE;
    public final Function0 slotAF;
    public final Function0 slotAG;
    public final Function0 slotAH;
    public final Function0 slotAI;
    public final Function0 slotAJ;
    public final Function0 slotAK;
    public final Function0 slotAL;
    public final Function0 slotAM;
    public final Function0 slotAN;
    public final Function0 slotAO;
    public final Function0 slotAP;
    public final Function0 slotAQ;
    public final Function0 slotAR;
    public final Function0 slotAS;
    public final Function0 slotAT;
    public final Function0 slotAU;
    public final Function0 slotAV;
    public final Function0 slotAW;
    public final Function0 slotAX;
    public final Function0 slotAY;
    public final Function0 slotAZ;
    public final Function0 slotA0;
    /**
     * Last field of the leading Function0 run; the next field, onSlotC0, starts the mixed-type
     * tail.
     */
    public final Function0 slotB0;
    /**
     * From here on the types vary (Function1, Function2 and state objects), so the
     * compiler catches a misplaced argument here, unlike among the Function0 slots.
     */
    public final Function1 onSlotC0;
    /**
     * The only Function2 among the captured fields.
     */
    public final Function2 onSlotD0;
    public final Function1 onSlotE0;
    /**
     * A Function0 inside the mixed tail. It, slotL0, slotM0, slotO0, slotP0 and slotT0 share a
     * type, so any two of them can still be swapped unnoticed.
     */
    public final Function0 slotF0;
    /**
     * Despite its name, this holds a SubscriptionStatus, and it is passed to HomeContent right
     * after slotF0.
     */
    public final SubscriptionStatus themeState;
    /**
     * Holds a WorkMode, passed right after themeState.
     */
    public final WorkMode modifierState;
    /**
     * onActionI0 and onActionJ0 are adjacent Function1 fields, so exchanging them in the
     * constructor or in the call also compiles.
     */
    public final Function1 onActionI0;
    public final Function1 onActionJ0;
    /**
     * Holds a LicenseManager, passed between onActionJ0 and slotL0.
     */
    public final LicenseManager colorState;
    public final Function0 slotL0;
    public final Function0 slotM0;
    /**
     * Second boolean argument, passed between slotM0 and slotO0; the third, isLoading, follows
     * shapeState.
     */
    public final boolean showDialog;
    public final Function0 slotO0;
    public final Function0 slotP0;
    /**
     * This holds a SafetyState and shapeState holds a ShiftManager. The two go to HomeContent back
     * to back, just before isLoading.
     */
    public final SafetyState typographyState;
    public final ShiftManager shapeState;
    public final boolean isLoading;
    /**
     * Last content argument; HomeContent receives the composer right after it.
     */
    public final Function0 slotT0;
    /**
     * Invoke uses each of the eight ints from here to changedFlagsB only as a change-flag word,
     * whatever its name says. None of them is read as a size or padding value.
     */
    public final int widthA;
    /**
     * This goes to updateChangedFlags without bit 0 added, since only widthA gets the | 1. A
     * stored 0 here yields updateChangedFlags(0), while a widthA of 0 yields
     * updateChangedFlags(1).
     */
    public final int widthB;
    public final int heightA;
    public final int heightB;
    public final int paddingA;
    public final int paddingB;
    /**
     * Seventh flag word. Like every word after the first, it goes to updateChangedFlags unchanged.
     */
    public final int changedFlagsA;
    /**
     * Passed last in the call, so reordering these int fields without reordering the call would
     * hand HomeContent different flag words.
     */
    public final int changedFlagsB;

    /**
     * Copies each argument into its same-named field, with no null checks, copying or validation.
     */
    public ReportFormContent(Function0 slotA, Function0 slotB, boolean enabled, Function0 slotD, Function0 slotE, Function0 slotF, Function0 slotG, Function0 slotH, Function0 slotI, Function0 slotJ, Function0 slotK, Function0 slotL, Function0 slotM, Function0 slotN, Function0 slotO, Function0 slotP, Function0 slotQ, Function0 slotR, Function0 slotS, Function0 slotT, Function0 slotU, Function0 slotV, Function0 slotW, Function0 slotX, Function0 slotY, Function0 slotZ, Function0 slotAA, Function0 slotAB, Function0 slotAC, Function0 slotAD, Function0 slotAE, Function0 slotAF, Function0 slotAG, Function0 slotAH, Function0 slotAI, Function0 slotAJ, Function0 slotAK, Function0 slotAL, Function0 slotAM, Function0 slotAN, Function0 slotAO, Function0 slotAP, Function0 slotAQ, Function0 slotAR, Function0 slotAS, Function0 slotAT, Function0 slotAU, Function0 slotAV, Function0 slotAW, Function0 slotAX, Function0 slotAY, Function0 slotAZ, Function0 slotA0, Function0 slotB0, Function1 onSlotC0, Function2 onSlotD0, Function1 onSlotE0, Function0 slotF0, SubscriptionStatus themeState, WorkMode modifierState, Function1 onActionI0, Function1 onActionJ0, LicenseManager colorState, Function0 slotL0, Function0 slotM0, boolean showDialog, Function0 slotO0, Function0 slotP0, SafetyState typographyState, ShiftManager shapeState, boolean isLoading, Function0 slotT0, int widthA, int widthB, int heightA, int heightB, int paddingA, int paddingB, int changedFlagsA, int changedFlagsB) {
        this.slotA = slotA;
        this.slotB = slotB;
        this.enabled = enabled;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotG = slotG;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotK = slotK;
        this.slotL = slotL;
        this.slotM = slotM;
        this.slotN = slotN;
        this.slotO = slotO;
        this.slotP = slotP;
        this.slotQ = slotQ;
        this.slotR = slotR;
        this.slotS = slotS;
        this.slotT = slotT;
        this.slotU = slotU;
        this.slotV = slotV;
        this.slotW = slotW;
        this.slotX = slotX;
        this.slotY = slotY;
        this.slotZ = slotZ;
        this.slotAA = slotAA;
        this.slotAB = slotAB;
        this.slotAC = slotAC;
        this.slotAD = slotAD;
        this.slotAE = slotAE;
        this.slotAF = slotAF;
        this.slotAG = slotAG;
        this.slotAH = slotAH;
        this.slotAI = slotAI;
        this.slotAJ = slotAJ;
        this.slotAK = slotAK;
        this.slotAL = slotAL;
        this.slotAM = slotAM;
        this.slotAN = slotAN;
        this.slotAO = slotAO;
        this.slotAP = slotAP;
        this.slotAQ = slotAQ;
        this.slotAR = slotAR;
        this.slotAS = slotAS;
        this.slotAT = slotAT;
        this.slotAU = slotAU;
        this.slotAV = slotAV;
        this.slotAW = slotAW;
        this.slotAX = slotAX;
        this.slotAY = slotAY;
        this.slotAZ = slotAZ;
        this.slotA0 = slotA0;
        this.slotB0 = slotB0;
        this.onSlotC0 = onSlotC0;
        this.onSlotD0 = onSlotD0;
        this.onSlotE0 = onSlotE0;
        this.slotF0 = slotF0;
        this.themeState = themeState;
        this.modifierState = modifierState;
        this.onActionI0 = onActionI0;
        this.onActionJ0 = onActionJ0;
        this.colorState = colorState;
        this.slotL0 = slotL0;
        this.slotM0 = slotM0;
        this.showDialog = showDialog;
        this.slotO0 = slotO0;
        this.slotP0 = slotP0;
        this.typographyState = typographyState;
        this.shapeState = shapeState;
        this.isLoading = isLoading;
        this.slotT0 = slotT0;
        this.widthA = widthA;
        this.widthB = widthB;
        this.heightA = heightA;
        this.heightB = heightB;
        this.paddingA = paddingA;
        this.paddingB = paddingB;
        this.changedFlagsA = changedFlagsA;
        this.changedFlagsB = changedFlagsB;
    }

    /**
     * The Integer argument is only type-checked and its value is discarded, so a null or
     * non-Integer throws before any flag is computed. All eight flag words are computed before the
     * single HomeContent call.
     */
    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is OR-ed in only for this first word, so a widthA of 8 gives
        // updateChangedFlags(9).
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.widthA | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.widthB);
        int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.heightA);
        int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.heightB);
        int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.paddingA);
        int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.paddingB);
        int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA);
        int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
        // The content arguments follow field order, then comes the composer, then the eight
        // recomputed flag words in order from widthA to changedFlagsB.
        HomeScreen.HomeContent(this.slotA, this.slotB, this.enabled, this.slotD, this.slotE, this.slotF, this.slotG, this.slotH, this.slotI, this.slotJ, this.slotK, this.slotL, this.slotM, this.slotN, this.slotO, this.slotP, this.slotQ, this.slotR, this.slotS, this.slotT, this.slotU, this.slotV, this.slotW, this.slotX, this.slotY, this.slotZ, this.slotAA, this.slotAB, this.slotAC, this.slotAD, this.slotAE, this.slotAF, this.slotAG, this.slotAH, this.slotAI, this.slotAJ, this.slotAK, this.slotAL, this.slotAM, this.slotAN, this.slotAO, this.slotAP, this.slotAQ, this.slotAR, this.slotAS, this.slotAT, this.slotAU, this.slotAV, this.slotAW, this.slotAX, this.slotAY, this.slotAZ, this.slotA0, this.slotB0, this.onSlotC0, this.onSlotD0, this.onSlotE0, this.slotF0, this.themeState, this.modifierState, this.onActionI0, this.onActionJ0, this.colorState, this.slotL0, this.slotM0, this.showDialog, this.slotO0, this.slotP0, this.typographyState, this.shapeState, this.isLoading, this.slotT0, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3, iUpdateChangedFlags4, iUpdateChangedFlags5, iUpdateChangedFlags6, iUpdateChangedFlags7, iUpdateChangedFlags8);
        return kotlin.Unit.INSTANCE;
    }
}
