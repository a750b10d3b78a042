/*
 * Client-side binder proxy that asks a remote service for an interface. Each method fills a
 * request Parcel in a fixed order, starting with a ServiceStub binder and a string, sends it under
 * its own transaction code, reads a binder from the reply and wraps it through
 * ServiceStub.asInterface. The remote side reads the fields in exactly this order and type, so
 * reordering or retyping any write breaks the call.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;
import parcel.ParcelHelper;
import remote.ServiceInterface;
import remote.ServiceStub;

public final class BinderProxy extends BinderProxyBase {
    public final ServiceInterface getService(ServiceStub serviceStub, String str, int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        // Code 2 selects this request; the reply's strong binder is read before recycle, because a
        // recycled Parcel may be reused and its contents lost.
        Parcel parcelTransact = transact(parcelObtainParcel, 2);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    public final ServiceInterface getServiceWithCallback(ServiceStub serviceStub, String str, int i, ServiceStub callbackStub) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        // Same payload as getService with a callback binder appended last, sent under code 8.
        ParcelHelper.writeBinder(parcelObtainParcel, callbackStub);
        Parcel parcelTransact = transact(parcelObtainParcel, 8);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    public final ServiceInterface getServiceIfAvailable(ServiceStub serviceStub, String str, int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        // Identical layout to getService; only code 4 tells the remote side which request this is.
        Parcel parcelTransact = transact(parcelObtainParcel, 4);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    public final ServiceInterface getServiceWithTimeout(ServiceStub serviceStub, String str, boolean flag, long timeout) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeBinder(parcelObtainParcel, serviceStub);
        parcelObtainParcel.writeString(str);
        // The boolean travels as an int, 1 for true and 0 for false, followed by the timeout as a
        // long, all under code 7.
        parcelObtainParcel.writeInt(flag ? 1 : 0);
        parcelObtainParcel.writeLong(timeout);
        Parcel parcelTransact = transact(parcelObtainParcel, 7);
        ServiceInterface serviceInterfaceAsInterface = ServiceStub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return serviceInterfaceAsInterface;
    }

    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
