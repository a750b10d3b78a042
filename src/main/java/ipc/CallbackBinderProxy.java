/*
 * Client-side binder proxy whose two calls send a service stub, a string, an int and a callback
 * stub, in that order, and turn the reply's binder into an interface through
 * ServiceStub.asInterface.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;
import parcel.ParcelHelper;
import remote.ServiceInterface;
import remote.ServiceStub;

public final class CallbackBinderProxy extends BinderProxyBase {
    public final ServiceInterface attachCallback(ServiceStub serviceStub, String str, int i, ServiceStub callbackStub) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        ParcelHelper.writeBinder(parcelObtainParcel, callbackStub);
        // The payload matches detachCallback exactly; only the transaction code, 2 here and 3
        // there, tells the remote side which call this is.
        Parcel parcelTransact = transact(parcelObtainParcel, 2);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        // Recycled only after readStrongBinder, since a recycled Parcel's data may be reused.
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    public final ServiceInterface detachCallback(ServiceStub serviceStub, String str, int i, ServiceStub callbackStub) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        ParcelHelper.writeBinder(parcelObtainParcel, callbackStub);
        Parcel parcelTransact = transact(parcelObtainParcel, 3);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    /**
     * Passes the binder, string and int unchanged to the base proxy.
     */
    public CallbackBinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
