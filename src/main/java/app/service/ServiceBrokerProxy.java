/*
 * Client-side Binder proxy for a service broker. getService marshals a callbacks binder and a
 * GetServiceRequest into a Parcel, sends it synchronously over the wrapped IBinder, and rethrows
 * any exception the remote side reported. asBinder returns the same IBinder given to the
 * constructor.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.parcel.creator.MultiParcelCreator;

public final class ServiceBrokerProxy implements IInterface {
    public final IBinder binder;

    public ServiceBrokerProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }

    public final void getService(ServiceCallbacks serviceCallbacks, GetServiceRequest getServiceRequest) {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // The token must match the descriptor the remote stub checks, or the remote side
            // rejects the call.
            parcelObtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            parcelObtain.writeStrongBinder(serviceCallbacks);
            // 1 marks the following parcelable as present, the usual Binder convention before a
            // non-null parcelable argument.
            parcelObtain.writeInt(1);
            MultiParcelCreator.writeSettingsToParcel(getServiceRequest, parcelObtain, 0);
            // Flags 0 makes this a two-way call that blocks until the reply parcel is filled.
            this.binder.transact(46, parcelObtain, parcelObtain2, 0);
            // Rethrows an exception the remote side wrote into the reply; without this, remote
            // failures would go unnoticed.
            parcelObtain2.readException();
        } catch (RemoteException e) {
            // sneakyThrow never returns; the throw only tells the compiler this path ends, so the
            // RemoteException escapes unwrapped without a throws clause.
            throw sneakyThrow(e);
        } finally {
            // Both parcels go back to the pool on success and on failure alike.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
