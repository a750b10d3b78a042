/*
 * Runs as a coroutine body that reacts to a microphone permission result. When access is granted,
 * it starts acoustic recording with the captured scope and the three UI states; otherwise it
 * writes a no-access message in the chosen language. create rebuilds the instance with the same
 * captured values and a new continuation, and invoke calls create and then invokeSuspend, so each
 * launch works on a fresh copy. The body finishes in one step without suspending.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import app.field.AcousticDetector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MicrophoneAccessCheck extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The permission outcome is fixed when the instance is built and decides the single branch
     * invokeSuspend takes.
     */
    public final boolean granted;
    // Chooses the English message instead of the Russian one.
    public final boolean english;
    public final AcousticDetector recorder;
    public final CoroutineScope scope;
    public final MutableState progressState;
    public final MutableState resultState;
    public final MutableState messageState;

    public MicrophoneAccessCheck(boolean granted, boolean english, AcousticDetector recorder, CoroutineScope scope, MutableState progressState, MutableState resultState, MutableState messageState, Continuation completion) {
        super(2, completion);
        this.granted = granted;
        this.english = english;
        this.recorder = recorder;
        this.scope = scope;
        this.progressState = progressState;
        this.resultState = resultState;
        this.messageState = messageState;
    }

    /**
     * The value argument is ignored; the copy differs from this instance only in its completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState resultState = this.resultState;
        MutableState messageState = this.messageState;
        return new MicrophoneAccessCheck(this.granted, this.english, this.recorder, this.scope, this.progressState, resultState, messageState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MicrophoneAccessCheck) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.granted) {
            MutableState resultState = this.resultState;
            MutableState messageState = this.messageState;
            // The three states are handed over as they are, so recording updates the same state
            // objects this lambda was given.
            AcousticScreenKt.startAcousticRecording(this.recorder, this.scope, this.english, this.progressState, resultState, messageState);
        } else {
            // Only messageState changes when access is denied; progress and result keep their
            // previous values.
            this.messageState.setValue(this.english ? "No microphone access — enable it in settings" : "Нет доступа к микрофону — включите в настройках");
        }
        return Unit.INSTANCE;
    }
}
