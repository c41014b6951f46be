/*
 * Adapts a raw IBinder to OpenDeviceIdentifierService and reads two values through hand-built
 * Parcel transactions. Transaction code 1 returns the OAID string, and code 2 returns an int that
 * becomes a limit-tracking flag. Both values come back together as a Pair, and convert calls
 * transact on the proxy's remote binder.
 */
package oaid.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import binder.ServiceBinder;

import aidl.OpenDeviceIdentifierService;

public final class IdentifierBinderConverter implements ServiceBinder.Converter<OpenDeviceIdentifierService,
        Pair<String, Boolean>> {

    @Override
    public OpenDeviceIdentifierService asInterface(IBinder binder) {
        if (binder == null)
            return null;
        // A binder in the same process yields its local object for this descriptor; otherwise a
        // Proxy wraps the remote binder.
        IInterface iface = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
        if (iface instanceof OpenDeviceIdentifierService)
            return (OpenDeviceIdentifierService) iface;
        return new OpenDeviceIdentifierService.Stub.Proxy(binder);
    }

    @Override
    public Pair<String, Boolean> convert(OpenDeviceIdentifierService service) throws RemoteException {
        if (service == null)
            return null;
        OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) service;

        // transaction 1: read the OAID
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String oaid;
        try {
            // The interface token goes first, and readException rethrows any exception the service
            // reported before the reply string is read.
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            oaid = reply.readString();
        } finally {
            // Recycling in finally returns both parcels even if transact or readException throws.
            reply.recycle();
            data.recycle();
        }

        // transaction 2: read the limit-tracking flag
        Parcel limitData = Parcel.obtain();
        Parcel limitReply = Parcel.obtain();
        boolean limitTrack;
        try {
            limitData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(2, limitData, limitReply, 0);
            limitReply.readException();
            // Any nonzero int counts as true: 1 or -1 both give true, and 0 gives false.
            limitTrack = limitReply.readInt() != 0;
        } finally {
            limitReply.recycle();
            limitData.recycle();
        }
        return new Pair<>(oaid, limitTrack);
    }
}
