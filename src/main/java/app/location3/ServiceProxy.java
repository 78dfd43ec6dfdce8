/*
 * Client side of a Binder interface: newRequestParcel opens a parcel stamped with the descriptor,
 * the caller writes its arguments, and then transactForReply or transactForVoid sends it
 * synchronously with flags 0 and rethrows any exception the reply carries.
 */
package app.location3;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class ServiceProxy implements IInterface {

	private final IBinder binder;
	private final String descriptor;

	protected ServiceProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	protected final Parcel newRequestParcel() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * Always recycles data; the returned reply belongs to the caller, who must recycle it.
	 */
	protected final Parcel transactForReply(int code, Parcel data) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				binder.transact(code, data, reply, 0);
				reply.readException();
			} catch (RuntimeException e) {
				reply.recycle();
				throw e;
			} finally {
				data.recycle();
			}
			return reply;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Recycles both parcels whatever the outcome.
	 */
	protected final void transactForVoid(int code, Parcel data) {
		try {
			Parcel reply = Parcel.obtain();
			try {
				binder.transact(code, data, reply, 0);
				reply.readException();
			} finally {
				data.recycle();
				reply.recycle();
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged.
		throw (T) thrown;
	}
}
