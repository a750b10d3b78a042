/*
 * Resumption frame for WarehouseSyncWorker.doWork, whatever its class name suggests. invokeSuspend
 * stores the resumed value, sets the high bit of label, then re-enters doWork with this frame and
 * returns what doWork returns.
 */
package app.fieldwork;

import ru.prrsi.montazhnik.data.WarehouseSyncWorker;

public final class ManualGuideScreenTexts extends f7.c_2 {
    public int label;
    public Object result;
    public final WarehouseSyncWorker worker;

    public ManualGuideScreenTexts(WarehouseSyncWorker warehouseSyncWorker, f7.c_2 completion) {
        super(completion);
        this.worker = warehouseSyncWorker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.worker.doWork(this);
    }
}
