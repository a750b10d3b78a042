/*
 * Two actions on a shared SafetyState. Kind 0 resumes work: it sets active, clears paused, sets
 * status to "В работе" and logs. Any other kind only clears active and leaves paused and status as
 * they were.
 */
package app.screens;

import android.util.Log;

import app.field.SafetyState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SafetyStateAction implements Function0 {
    public final int kind;
    public final SafetyState state;

    public SafetyStateAction(SafetyState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SafetyState state = this.state;
        switch (this.kind) {
            case 0:
                state.active.setValue(Boolean.TRUE);
                state.paused.setValue(Boolean.FALSE);
                state.status.setValue("В работе");
                Log.i("SafetyState", "Hard block released — task resumed");
                return Unit.INSTANCE;
            default:
                state.active.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
