/*
 * Resumption frame for WarehouseRepository.flushRequests. invokeSuspend stores the resumed value,
 * sets the high bit of label and calls flushRequests again with this frame, returning its result.
 * The public counters, JSON arrays and WarehouseItem fields travel with the frame, but
 * invokeSuspend never reads or writes them.
 */
package app.fieldwork;

import org.json.JSONArray;

public final class LoadWarehouseContinuation extends f7.c_2 {
    public int count;
    public int index;
    public Object result;
    public JSONArray shifts;
    public WarehouseItem warehouseState;
    public int total;
    public int label;
    public final WarehouseRepository repository;
    public JSONArray items;

    public LoadWarehouseContinuation(WarehouseRepository warehouseRepository, f7.c_2 completion) {
        super(completion);
        this.repository = warehouseRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.repository.flushRequests(this);
    }
}
