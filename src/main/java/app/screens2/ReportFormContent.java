package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.callbacks.ClickAction;
import app.callbacks.ComposableFunction2;
import app.callbacks.ValueCallback;
import app.field.SafetyState;
import app.field.ShiftManager;
import app.license.LicenseManager;
import app.license.SubscriptionStatus;
import storage.WorkMode;

/**
 * Лямбда перезапуска HomeScreen.HomeContent с обновлёнными флагами изменений.
 */
public final class ReportFormContent implements ComposableFunction2 {
    /**
     * Every captured field goes unchanged to HomeScreen.HomeContent in declaration order. Adding,
     * removing or reordering one means changing the constructor, this list and the call in invoke
     * together, because most neighbours share the ClickAction type and a swap still compiles.
     */
    public final ClickAction slotA;
    public final ClickAction slotB;
    public final boolean enabled;
    public final ClickAction slotD;
    public final ClickAction slotE;
    public final ClickAction slotF;
    public final ClickAction slotG;
    public final ClickAction slotH;
    public final ClickAction slotI;
    public final ClickAction slotJ;
    public final ClickAction slotK;
    public final ClickAction slotL;
    public final ClickAction slotM;
    public final ClickAction slotN;
    public final ClickAction slotO;
    public final ClickAction slotP;
    public final ClickAction slotQ;
    public final ClickAction slotR;
    public final ClickAction slotS;
    public final ClickAction slotT;
    public final ClickAction slotU;
    public final ClickAction slotV;
    public final ClickAction slotW;
    public final ClickAction slotX;
    public final ClickAction slotY;
    public final ClickAction slotZ;
    public final ClickAction slotAA;
    public final ClickAction slotAB;
    public final ClickAction slotAC;
    public final ClickAction slotAD;
    public final ClickAction slotAE;
    public final ClickAction slotAF;
    public final ClickAction slotAG;
    public final ClickAction slotAH;
    public final ClickAction slotAI;
    public final ClickAction slotAJ;
    public final ClickAction slotAK;
    public final ClickAction slotAL;
    public final ClickAction slotAM;
    public final ClickAction slotAN;
    public final ClickAction slotAO;
    public final ClickAction slotAP;
    public final ClickAction slotAQ;
    public final ClickAction slotAR;
    public final ClickAction slotAS;
    public final ClickAction slotAT;
    public final ClickAction slotAU;
    public final ClickAction slotAV;
    public final ClickAction slotAW;
    public final ClickAction slotAX;
    public final ClickAction slotAY;
    public final ClickAction slotAZ;
    public final ClickAction slotA0;
    public final ClickAction slotB0;
    /**
     * From here on the types vary (ValueCallback, ComposableFunction2 and state objects), so the
     * compiler catches a misplaced argument here, unlike among the ClickAction slots.
     */
    public final ValueCallback onSlotC0;
    public final ComposableFunction2 onSlotD0;
    public final ValueCallback onSlotE0;
    public final ClickAction slotF0;
    /**
     * themeState, modifierState, colorState, typographyState and shapeState hold
     * SubscriptionStatus, WorkMode, LicenseManager, SafetyState and ShiftManager objects
     * respectively.
     */
    public final SubscriptionStatus themeState;
    public final WorkMode modifierState;
    public final ValueCallback onActionI0;
    public final ValueCallback onActionJ0;
    public final LicenseManager colorState;
    public final ClickAction slotL0;
    public final ClickAction slotM0;
    /**
     * The three booleans enabled, showDialog and isLoading sit at fixed positions in the
     * HomeContent call. Swapping them compiles but changes behaviour.
     */
    public final boolean showDialog;
    public final ClickAction slotO0;
    public final ClickAction slotP0;
    public final SafetyState typographyState;
    public final ShiftManager shapeState;
    public final boolean isLoading;
    public final ClickAction slotT0;
    /**
     * These eight ints are used only as changed-flag words for HomeContent, each passed through
     * updateChangedFlags. None is read as a size or padding.
     */
    public final int widthA;
    public final int widthB;
    public final int heightA;
    public final int heightB;
    public final int paddingA;
    public final int paddingB;
    public final int changedFlagsA;
    public final int changedFlagsB;

    /**
     * The constructor assigns fields and does no checks, so nulls are stored as given. Parameter
     * order must match the order in which invoke forwards them.
     */
    public ReportFormContent(ClickAction slotA, ClickAction slotB, boolean enabled, ClickAction slotD, ClickAction slotE, ClickAction slotF, ClickAction slotG, ClickAction slotH, ClickAction slotI, ClickAction slotJ, ClickAction slotK, ClickAction slotL, ClickAction slotM, ClickAction slotN, ClickAction slotO, ClickAction slotP, ClickAction slotQ, ClickAction slotR, ClickAction slotS, ClickAction slotT, ClickAction slotU, ClickAction slotV, ClickAction slotW, ClickAction slotX, ClickAction slotY, ClickAction slotZ, ClickAction slotAA, ClickAction slotAB, ClickAction slotAC, ClickAction slotAD, ClickAction slotAE, ClickAction slotAF, ClickAction slotAG, ClickAction slotAH, ClickAction slotAI, ClickAction slotAJ, ClickAction slotAK, ClickAction slotAL, ClickAction slotAM, ClickAction slotAN, ClickAction slotAO, ClickAction slotAP, ClickAction slotAQ, ClickAction slotAR, ClickAction slotAS, ClickAction slotAT, ClickAction slotAU, ClickAction slotAV, ClickAction slotAW, ClickAction slotAX, ClickAction slotAY, ClickAction slotAZ, ClickAction slotA0, ClickAction slotB0, ValueCallback onSlotC0, ComposableFunction2 onSlotD0, ValueCallback onSlotE0, ClickAction slotF0, SubscriptionStatus themeState, WorkMode modifierState, ValueCallback onActionI0, ValueCallback onActionJ0, LicenseManager colorState, ClickAction slotL0, ClickAction slotM0, boolean showDialog, ClickAction slotO0, ClickAction slotP0, SafetyState typographyState, ShiftManager shapeState, boolean isLoading, ClickAction slotT0, int widthA, int widthB, int heightA, int heightB, int paddingA, int paddingB, int changedFlagsA, int changedFlagsB) {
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
     * Called with the composer and an Integer when HomeContent is restarted. The stored flag words
     * replace that Integer.
     */
    @Override public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed word gets the force bit (| 1), which makes the restarted
        // HomeContent recompose instead of skipping. The other seven go through updateChangedFlags
        // without it.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.widthA | 1);
        // updateChangedFlags is applied to each word separately, so all eight must be passed on,
        // in this order.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.widthB);
        int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.heightA);
        int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.heightB);
        int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.paddingA);
        int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.paddingB);
        int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsA);
        int iUpdateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsB);
        // The composer comes before the eight flag words, which must keep the order computed
        // above. A shorter or reordered list shifts which parameters Compose treats as changed.
        HomeScreen.HomeContent(this.slotA, this.slotB, this.enabled, this.slotD, this.slotE, this.slotF, this.slotG, this.slotH, this.slotI, this.slotJ, this.slotK, this.slotL, this.slotM, this.slotN, this.slotO, this.slotP, this.slotQ, this.slotR, this.slotS, this.slotT, this.slotU, this.slotV, this.slotW, this.slotX, this.slotY, this.slotZ, this.slotAA, this.slotAB, this.slotAC, this.slotAD, this.slotAE, this.slotAF, this.slotAG, this.slotAH, this.slotAI, this.slotAJ, this.slotAK, this.slotAL, this.slotAM, this.slotAN, this.slotAO, this.slotAP, this.slotAQ, this.slotAR, this.slotAS, this.slotAT, this.slotAU, this.slotAV, this.slotAW, this.slotAX, this.slotAY, this.slotAZ, this.slotA0, this.slotB0, this.onSlotC0, this.onSlotD0, this.onSlotE0, this.slotF0, this.themeState, this.modifierState, this.onActionI0, this.onActionJ0, this.colorState, this.slotL0, this.slotM0, this.showDialog, this.slotO0, this.slotP0, this.typographyState, this.shapeState, this.isLoading, this.slotT0, composer, iUpdateChangedFlags, iUpdateChangedFlags2, iUpdateChangedFlags3, iUpdateChangedFlags4, iUpdateChangedFlags5, iUpdateChangedFlags6, iUpdateChangedFlags7, iUpdateChangedFlags8);
        return y6.w_2.INSTANCE;
    }
}
