/*
 * Coroutine body that sends one of three route commands through the controller's repository,
 * chosen by an integer kind stored with the controller. The coroutine machinery either calls
 * create to bind a continuation and then invokeSuspend, or calls invoke, which does both in one
 * step. Whatever sendCommand returns comes back wrapped in a Result.
 */
package app.field;

import app.common.Result;
import kotlin.Unit;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.functions.Function1;
import app.util.PermissionCallbackHolder;

/** Sends the "end", "pause" or "resume" command, chosen by [kind]. */
public final class RouteCommandLambda extends SuspendLambda implements Function1 {
    public final int kind;
    public final ShiftRepository controller;

    public RouteCommandLambda(ShiftRepository shiftRepository, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.controller = shiftRepository;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each case copies this kind and controller into a fresh instance bound to the new
        // continuation. Any kind other than 0 or 1 becomes 2, which invokeSuspend treats as
        // resume.
        switch (kind) {
            case 0:
                return new RouteCommandLambda(controller, continuation, 0);
            case 1:
                return new RouteCommandLambda(controller, continuation, 1);
            default:
                return new RouteCommandLambda(controller, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Continuation continuation = (Continuation) obj;
        switch (kind) {
            case 0:
                // All three branches do the same thing: create a bound copy and run it at once
                // with Unit as the resume value.
                return ((RouteCommandLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RouteCommandLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RouteCommandLambda) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        ShiftRepository shiftRepository = this.controller;
        switch (kind) {
            case 0: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                // checkResult runs on the resume value before the command is sent. The value
                // returned by sendCommand is then wrapped in a new Result and returned directly,
                // with no suspension point in this body.
                PermissionCallbackHolder.checkResult(obj);
                return new Result(shiftRepository.repository.sendCommand("end"));
            }
            case 1: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                PermissionCallbackHolder.checkResult(obj);
                return new Result(shiftRepository.repository.sendCommand("pause"));
            }
            default: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                PermissionCallbackHolder.checkResult(obj);
                return new Result(shiftRepository.repository.sendCommand("resume"));
            }
        }
    }
}
