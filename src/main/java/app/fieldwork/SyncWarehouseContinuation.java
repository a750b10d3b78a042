/*
 * Resumption frame for WarehouseRepository.queueRequest. invokeSuspend stores the resumed value,
 * sets the high bit of label, then re-enters queueRequest with a null first argument and this
 * frame, returning its result.
 */
package app.fieldwork;

public final class SyncWarehouseContinuation extends f7.c_2 {
    public int label;
    public Object result;
    public final WarehouseRepository repository;

    public SyncWarehouseContinuation(WarehouseRepository warehouseRepository, f7.c_2 completion) {
        super(completion);
        this.repository = warehouseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.repository.queueRequest(null, this);
    }
}
