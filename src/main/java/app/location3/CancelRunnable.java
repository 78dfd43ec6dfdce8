/*
 * Forwards token cancellation to a wrapped ICancelToken: when the token fires, onCanceled calls
 * cancel on it and discards any RemoteException, so a failed remote cancel never reaches the
 * caller.
 */
package app.location3;

import android.os.RemoteException;

public final class CancelRunnable implements com.google.android.gms.tasks.OnTokenCanceledListener {
    public final com.google.android.gms.common.internal.ICancelToken client;

    public CancelRunnable(com.google.android.gms.common.internal.ICancelToken cancelToken) {
        this.client = cancelToken;
    }

    @Override
    public final void onCanceled() {
        com.google.android.gms.common.internal.ICancelToken cancelToken = this.client;
        try {
            cancelToken.cancel();
        } catch (RemoteException e) {
        }
    }
}
