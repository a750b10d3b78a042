/*
 * Adapts a Transition into a one-argument function for a disposable effect: invoke casts its
 * argument to DisposableEffectScope and returns TransitionKt.i for kind 0 or TransitionKt.f for
 * any other kind, both given the stored transition.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.DisposableEffectScope;

public final class TransitionEffectLambda implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final Transition transition;

    public TransitionEffectLambda(Transition transition, int kind) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Transition transition = this.transition;
        DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
        switch (this.kind) {
            case 0:
                return TransitionKt.i(transition, disposableEffectScope);
            default:
                return TransitionKt.f(transition, disposableEffectScope);
        }
    }
}
