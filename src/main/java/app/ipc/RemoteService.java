/*
 * Declares a Binder-based interface whose stub and proxy add no methods of their own.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {
    public abstract static class RemoteServiceStub extends Binder implements RemoteService {
        public static final int TRANSACTION_DEFAULT = 0;
        /**
         * The proxy holds the remote IBinder it was given, and asBinder returns that same object,
         * so the proxy adds no calls of its own.
         */
        public static final class RemoteServiceProxy implements RemoteService {
            public final IBinder remote;

            public RemoteServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
