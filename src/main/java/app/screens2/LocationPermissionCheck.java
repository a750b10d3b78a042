/*
 * Runs as a one-shot coroutine body that checks location permission. When fine or coarse location
 * is granted, it restores a saved photo through CameraScreenKt.restoreSavedPhoto. The captured
 * context, UI states, scope, clock and geotagger pass unchanged from the constructor through
 * create into invokeSuspend. The body returns Unit without suspending: it writes the denial flag
 * into deniedState, then reads that flag back to decide whether to restore.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.field.PhotoGeotagger;
import app.field.ServerClock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocationPermissionCheck extends SuspendLambda implements Function2 {
    public final Context $context;
    public final MutableState $deniedState;
    public final MutableState $dialogState;
    public final MutableState $errorState;
    public final MutableState $fieldState;
    public final ServerClock $repository;
    public final CoroutineScope $scope;
    public final PhotoGeotagger $viewModel;
    public final MutableState $sheetState;

    /**
     * The argument order differs from the field order, with sheetState fourth and errorState last
     * before the continuation. create repeats this order, so reordering one means changing both.
     */
    public LocationPermissionCheck(Context context, MutableState deniedState, MutableState dialogState, MutableState sheetState, MutableState fieldState, CoroutineScope scope, ServerClock repository, PhotoGeotagger viewModel, MutableState errorState, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$deniedState = deniedState;
        this.$dialogState = dialogState;
        this.$sheetState = sheetState;
        this.$fieldState = fieldState;
        this.$scope = scope;
        this.$repository = repository;
        this.$viewModel = viewModel;
        this.$errorState = errorState;
    }

    @Override // BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        PhotoGeotagger viewModel = this.$viewModel;
        MutableState errorState = this.$errorState;
        return new LocationPermissionCheck(this.$context, this.$deniedState, this.$dialogState, this.$sheetState, this.$fieldState, this.$scope, this.$repository, viewModel, errorState, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation first builds a fresh instance bound to the given continuation, so no
        // instance state carries over between launches.
        return ((LocationPermissionCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A check result of 0 counts as granted, and any other value counts as not granted.
        boolean fineGranted = o1.a_2.a(this.$context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        boolean coarseGranted = o1.a_2.a(this.$context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // Отказ, если не выдано ни точное, ни приблизительное местоположение
        this.$deniedState.setValue(Boolean.valueOf(!fineGranted && !coarseGranted));
        // Example: fine refused and coarse granted gives denied false, so the restore runs. Both
        // refused gives true, and the restore is skipped.
        if (!((Boolean) this.$deniedState.getValue()).booleanValue()) {
            CameraScreenKt.restoreSavedPhoto(this.$context, this.$dialogState, this.$sheetState, this.$fieldState, this.$scope, this.$repository, this.$viewModel, this.$errorState);
        }
        return Unit.INSTANCE;
    }
}
