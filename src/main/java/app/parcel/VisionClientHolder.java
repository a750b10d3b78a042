/*
 * Builds an e5.c_2 transport from a Context with the name "mlkit:vision", and keeps a last-request
 * time that threads can share.
 */
package app.parcel;

import android.content.Context;
import java.util.concurrent.atomic.AtomicLong;

public final class VisionClientHolder {
    public final e5.c_2 transport;
    /**
     * Starts at -1; as an AtomicLong it can be read and updated by several threads without
     * locking.
     */
    public final AtomicLong lastRequestTime = new AtomicLong(-1L);

    public VisionClientHolder(Context context) {
        transport = new e5.c_2(context, e5.c_2.i, new c5.q_2("mlkit:vision"),
                a5.j_2.DEFAULT_SETTINGS);
    }
}
