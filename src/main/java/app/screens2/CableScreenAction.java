/*
 * Bundles the cable screen's state holders, coroutine scope, repository and context into one
 * no-argument callback that forwards all of them to StpHistoryScreenKt.submitIfValid. The
 * constructor used fixes the mode: the one that takes the cable id state first sets mode 1, and
 * the one that takes the scope first sets mode 0. Both modes pass the same values in the same
 * order. The only difference between the two branches is whether the cable id state is overwritten
 * before the call.
 */
package app.screens2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.fieldwork.StpEndpoint;
import kotlinx.coroutines.CoroutineScope;

/**
 * Action of the cable screen: submits the current cable id; in mode 1 the demo cable id is filled in first.
 */
public final class CableScreenAction implements kotlin.jvm.functions.Function0 {

    /**
     * This is final and set only by a constructor, so the behaviour cannot change after
     * construction. The value 0 selects the plain submit, and every other value falls to the
     * default branch.
     */
    public final int mode;
    public final MutableState cableIdState;
    public final CoroutineScope scope;
    public final MutableState statusState;
    public final MutableState selectedState;
    public final StpEndpoint repository;
    public final Context context;
    public final MutableState listState;
    public final MutableState loadingState;
    public final MutableState errorState;

    public CableScreenAction(
        MutableState cableIdState,
        CoroutineScope scope,
        MutableState statusState,
        MutableState selectedState,
        StpEndpoint repository,
        Context context,
        MutableState listState,
        MutableState loadingState,
        MutableState errorState
    ) {
        this.mode = 1;
        this.cableIdState = cableIdState;
        this.scope = scope;
        this.statusState = statusState;
        this.selectedState = selectedState;
        this.repository = repository;
        this.context = context;
        this.listState = listState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    StpHistoryScreenKt.submitIfValid(
                        cableIdState, scope, statusState,
                        selectedState,
                        repository, context, listState, loadingState, errorState
                    );
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // The demo id is written into the shared state holder itself, not passed as an
                    // argument. submitIfValid therefore gets it through cableIdState, and the id
                    // stays in that state after invoke returns.
                    cableIdState.setValue("CABLE-DEMO-001");
                    StpHistoryScreenKt.submitIfValid(
                        cableIdState, scope, statusState,
                        selectedState,
                        repository, context, listState, loadingState, errorState
                    );
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * The parameter list differs from the first constructor only in the order of the first two
     * parameters, scope and cable id state. That order alone decides whether mode 0 or mode 1 is
     * stored.
     */
    public CableScreenAction(
        CoroutineScope scope,
        MutableState cableIdState,
        MutableState statusState,
        MutableState selectedState,
        StpEndpoint repository,
        Context context,
        MutableState listState,
        MutableState loadingState,
        MutableState errorState
    ) {
        this.mode = 0;
        this.scope = scope;
        this.cableIdState = cableIdState;
        this.statusState = statusState;
        this.selectedState = selectedState;
        this.repository = repository;
        this.context = context;
        this.listState = listState;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }
}
