package app.location3;

import android.os.RemoteException;

/**
 * Runs a client call for the held listener key, ignoring both its result and remote failures.
 */
public final class SettingsTask implements com.google.android.gms.tasks.OnTokenCanceledListener {
    public final com.google.android.gms.internal.location.l client;
    public final s31.k.a_2 callback;

    public SettingsTask(com.google.android.gms.internal.location.l locationClient, s31.k.a_2 listenerKey) {
        this.client = locationClient;
        this.callback = listenerKey;
    }

    @Override
    public final void a() {
        com.google.android.gms.internal.location.l locationClient = this.client;
        s31.k.a_2 listenerKey = this.callback;
        try {
            // the call may throw RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            // A fresh completion source is created and not kept, so the outcome of the call is
            // dropped.
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
            locationClient.j(listenerKey, true, taskCompletionSource);
        } catch (RemoteException ignored) {
        }
    }
}
