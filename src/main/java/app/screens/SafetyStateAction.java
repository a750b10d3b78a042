package app.screens;

import android.util.Log;

import app.field.SafetyState;

import functions.ClickAction;

import app.common.w_2;

/**
 * Kind 0 ends a hard block. It sets active, clears paused, sets the status text and logs the
 * release. Any other kind clears only active and leaves paused and status unchanged.
 */
public final class SafetyStateAction implements ClickAction {
    public final int kind;
    public final SafetyState state;

    public SafetyStateAction(SafetyState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        SafetyState state = this.state;
        switch (this.kind) {
            case 0:
                state.active.setValue(Boolean.TRUE);
                state.paused.setValue(Boolean.FALSE);
                state.status.setValue("В работе");
                Log.i("SafetyState", "Hard block released — task resumed");
                return w_2.INSTANCE;
            default:
                state.active.setValue(Boolean.FALSE);
                return w_2.INSTANCE;
        }
    }
}
