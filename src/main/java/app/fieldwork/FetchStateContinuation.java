/*
 * Resumption frame for WarehouseRepository.loadState. invokeSuspend records the resumed value in
 * result, sets the high bit of label, then calls loadState again with this frame and returns what
 * that call returns.
 */
package app.fieldwork;

public final class FetchStateContinuation extends f7.c_2 {
    public int label;
    public Object result;
    public final WarehouseRepository repository;

    public FetchStateContinuation(WarehouseRepository warehouseRepository, f7.c_2 completion) {
        super(completion);
        this.repository = warehouseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.repository.loadState(this);
    }
}
