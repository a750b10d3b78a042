/*
 * Zero-argument action that forwards a captured flag, context and two states to
 * ObdScreen.checkPermission when invoked.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final boolean flag;
    public final Context context;
    public final MutableState permissionState$delegate;
    public final MutableState contactsState$delegate;
    /**
     * Both branches of invoke make the same call with the same arguments, so the value given here
     * does not change what happens.
     */
    public final int $parityDirect;

    public PermissionRequestAction(boolean flag, Context context, MutableState permissionState, MutableState contactsState, int direction) {
        this.$parityDirect = direction;
        this.flag = flag;
        this.context = context;
        this.permissionState$delegate = permissionState;
        this.contactsState$delegate = contactsState;
    }

    @Override
    public final Object invoke() {
        switch (this.$parityDirect) {
            case 0:
                // The states are passed on rather than read here, so checkPermission decides what
                // each one receives.
                ObdScreen.checkPermission(flag, context, this.permissionState$delegate, this.contactsState$delegate);
                return kotlin.Unit.INSTANCE;
            default:
                ObdScreen.checkPermission(flag, context, this.permissionState$delegate, this.contactsState$delegate);
                return kotlin.Unit.INSTANCE;
        }
    }
}
