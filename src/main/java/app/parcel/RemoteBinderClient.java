/*
 * Passes an IBinder, an interface string and an int unchanged to the m5.a_2 constructor.
 */
package app.parcel;

import android.os.IBinder;

public final class RemoteBinderClient extends m5.a_2 {
    public RemoteBinderClient(IBinder iBinder, String interfaceK, int n) {
        super(iBinder, interfaceK, n);
    }
}
