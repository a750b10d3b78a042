/*
 * Resumption frame for SharingQueue.flushQueue. invokeSuspend stores the resumed value, sets the
 * high bit of label and calls flushQueue again with this frame. It also carries public counters,
 * two JSON arrays and a ShareRequest, which invokeSuspend itself never touches. A JSONException
 * from flushQueue passes straight out.
 */
package app.fieldwork;

import org.json.JSONArray;
import org.json.JSONException;

public final class LoadShiftsContinuation extends f7.c_2 {
    public int count;
    public int index;
    public Object result;
    public JSONArray shifts;
    public ShareRequest shiftState;
    public int total;
    public int label;
    public final SharingQueue repository;
    public JSONArray warehouseItems;

    public LoadShiftsContinuation(SharingQueue repository, f7.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.repository.flushQueue(this);
    }
}
