/*
 * Base for local Binder objects: it attaches itself under the given descriptor, serves as its own
 * binder, and passes incoming transactions to onTransactInternal.
 */
package app.location3;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 go to Binder's own handling first; lower codes must carry this
        // descriptor's interface token, or enforceInterface throws.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransactInternal(code, data, reply, flags);
    }

    /**
     * throw null raises NullPointerException here, so each subclass must override this.
     */
    protected boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
