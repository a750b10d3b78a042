/*
 * Wraps a refresh request in a coroutine body. invoke makes a fresh copy through create, bound to
 * the supplied continuation, and runs that copy's invokeSuspend with Unit. The CoroutineScope
 * argument is cast but never used. The fields are final, so every run sees the values given at
 * construction.
 */
package app.screens2;

import app.defect.ui.ReferenceArticleViewModel;
import kotlinx.coroutines.CoroutineScope;
import storage.WorkMode;

/**
 * Coroutine body that calls refresh once with the captured mode, flag and message (the language).
 * All stateReg values run the same code.
 */
public final class ReadDeviceCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Only chooses the switch branch. When copied, any value other than 0 or 1 becomes 2.
     */
    public final int stateReg;
    public final ReferenceArticleViewModel viewModel;
    public final WorkMode mode;
    public final boolean flag;
    public final String message;

    /**
     * The continuation goes to the superclass together with the arity 2.
     */
    public ReadDeviceCoroutine(ReferenceArticleViewModel viewModel, WorkMode mode, boolean flag, String message, kotlin.coroutines.Continuation continuation, int stateReg) {
        super(2, continuation);
        this.stateReg = stateReg;
        this.viewModel = viewModel;
        this.mode = mode;
        this.flag = flag;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object p1, kotlin.coroutines.Continuation p2) {
        // For example, a stateReg of 5 produces a copy with stateReg 2, which invokeSuspend
        // handles in its default branch.
        switch (this.stateReg) {
            case 0:
                return new ReadDeviceCoroutine(this.viewModel, this.mode, this.flag, this.message, p2, 0);
            case 1:
                return new ReadDeviceCoroutine(this.viewModel, this.mode, this.flag, this.message, p2, 1);
            default:
                return new ReadDeviceCoroutine(this.viewModel, this.mode, this.flag, this.message, p2, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.stateReg) {
            case 0:
                // create runs on every invoke, so each launch gets its own instance with the same
                // captured values.
                return ((ReadDeviceCoroutine) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            case 1:
                return ((ReadDeviceCoroutine) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
        return ((ReadDeviceCoroutine) this.create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object param1) {
        String message = this.message;
        boolean flag = this.flag;
        WorkMode mode = this.mode;
        ReferenceArticleViewModel viewModel = this.viewModel;
        switch (this.stateReg) {

            case 0: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resumed value is a failed Result, so refresh is never reached
                // in that case.
                kotlin.ResultKt.throwOnFailure(param1);
                // The body returns right after refresh and does not suspend here. The loading runs
                // in the view model's scope.
                viewModel.refresh(message, mode, flag);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(param1);
                viewModel.refresh(message, mode, flag);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(param1);
                // The argument order is message, mode, flag, unlike the constructor's mode, flag,
                // message.
                viewModel.refresh(message, mode, flag);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
