/*
 * Builds a fresh SpliceReportAction on every invocation from the captured repo, viewState, item
 * list, selected index, coroutine scope and four state holders, then hands it to onAction. The
 * holders are passed as objects, not as values read from them, so the action sees what they hold
 * at the time it reads them.
 */
package app.screens2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.fieldwork.AuditLog;
import kotlinx.coroutines.CoroutineScope;

/**
 * Передаёт в onAction новое SpliceReportAction, собранное из состояния экрана.
 */
public final class ReportActionCallback implements Function0 {
    public final Function1 onAction;
    public final AuditLog repo;
    public final SafetyCheckItem viewState;
    public final List items;
    public final MutableIntState selectedIndex;
    public final CoroutineScope scope;
    public final MutableState isLoading;
    public final MutableState query;
    public final MutableState dialogVisible;
    public final MutableState pendingAction;

    /**
     * Parameter names differ from field names. The four MutableState arguments map in order to
     * isLoading, query, dialogVisible and pendingAction, and swapping two of them still compiles.
     */
    public ReportActionCallback(Function1 onAction, AuditLog auditLog, SafetyCheckItem safetyCheckItem, List list, MutableIntState mutableIntState, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.onAction = onAction;
        this.repo = auditLog;
        this.viewState = safetyCheckItem;
        this.items = list;
        this.selectedIndex = mutableIntState;
        this.scope = coroutineScope;
        this.isLoading = mutableState;
        this.query = mutableState2;
        this.dialogVisible = mutableState3;
        this.pendingAction = mutableState4;
    }

    @Override public final Object invoke() {
        // onAction itself is not passed into the new action.
        SpliceReportAction spliceReportAction = new SpliceReportAction(this.repo, this.viewState, this.items, this.selectedIndex, this.scope, this.isLoading, this.query, this.dialogVisible, this.pendingAction);
        this.onAction.invoke(spliceReportAction);
        return kotlin.Unit.INSTANCE;
    }
}
