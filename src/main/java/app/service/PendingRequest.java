/*
 * Base for a request tracked by a client handle: it records the request id, an extras Bundle and a
 * tri-state active flag. cancel clears the flag and removes the request from the owner's
 * pendingRequests collection. Subclasses supply deliver and isDone.
 */
package app.service;

import android.os.Bundle;

import app.result.ResultListener;

public abstract class PendingRequest {
    public final ClientHandle client;
    public boolean done;
    public final Bundle extras;
    public final ClientHandle owner;
    public Boolean active;
    public final int requestId;

    public PendingRequest(ClientHandle clientIsConnected, int requestId, Bundle clientCallbacks) {
        this.client = clientIsConnected;
        // client and owner always hold the same handle passed to the constructor.
        this.owner = clientIsConnected;
        this.active = Boolean.TRUE;
        this.done = false;
        this.requestId = requestId;
        this.extras = clientCallbacks;
    }

    public final void cancel() {
        synchronized (this) {
            // Null, not FALSE, marks a cancelled request; construction sets TRUE.
            this.active = null;
        }
        // The two locks are taken one after the other, never nested, so cancel holds at most one
        // lock at a time.
        synchronized (this.owner.pendingRequests) {
            this.owner.pendingRequests.remove(this);
        }
    }

    public abstract void deliver(ResultListener listener);

    public abstract boolean isDone();
}
