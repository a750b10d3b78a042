/*
 * No-argument callback that hands one WorkMode, chosen by kind, to two callbacks in turn: kind 0
 * gives FIBER, 1 gives ELECTRICAL, 2 gives ANTENNA, and any other value gives APARTMENT.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import storage.WorkMode;

public final class CategoryPairAction implements Function0 {
    public final int kind;
    public final Function1 onFirst;
    public final Function1 onSecond;

    public CategoryPairAction(
            int kind,
            Function1 onFirst,
            Function1 onSecond
    ) {
        this.kind = kind;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // onFirst always runs before onSecond with the same mode; if onFirst throws,
                // onSecond is never reached.
                onFirst.invoke(WorkMode.FIBER);
                onSecond.invoke(WorkMode.FIBER);
                return Unit.INSTANCE;
            case 1:
                onFirst.invoke(WorkMode.ELECTRICAL);
                onSecond.invoke(WorkMode.ELECTRICAL);
                return Unit.INSTANCE;
            case 2:
                onFirst.invoke(WorkMode.ANTENNA);
                onSecond.invoke(WorkMode.ANTENNA);
                return Unit.INSTANCE;
            default:
                onFirst.invoke(WorkMode.APARTMENT);
                onSecond.invoke(WorkMode.APARTMENT);
                return Unit.INSTANCE;
        }
    }
}
