/*
 * Resumption frame for SharingQueue.enqueueShare. invokeSuspend stores the resumed value and sets
 * the high bit of label. It then re-enters enqueueShare with null, 0.0 and this frame.
 */
package app.fieldwork;

public final class PlaceBidContinuation extends f7.c_2 {
    public int label;
    public Object result;
    public final SharingQueue repository;

    public PlaceBidContinuation(SharingQueue repository, f7.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the state machine as resumed
        this.label |= 0x80000000;
        return this.repository.enqueueShare(null, 0.0, this);
    }
}
