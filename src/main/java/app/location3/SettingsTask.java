/*
 * Token listener that, when cancelled, calls the zzdz client's zzw with the stored listener key,
 * true, and a fresh TaskCompletionSource that nothing else observes; a RemoteException is
 * swallowed.
 */
package app.location3;

import android.os.RemoteException;

public final class SettingsTask implements com.google.android.gms.tasks.OnTokenCanceledListener {
    public final com.google.android.gms.internal.location.zzdz client;
    public final com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey callback;

    public SettingsTask(com.google.android.gms.internal.location.zzdz locationClient, com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey) {
        this.client = locationClient;
        this.callback = listenerKey;
    }

    @Override
    public final void onCanceled() {
        com.google.android.gms.internal.location.zzdz locationClient = this.client;
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerKey = this.callback;
        try {
            // the call may throw RemoteException without declaring it
            if (false) {
                throw (RemoteException) null;
            }
            com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = new com.google.android.gms.tasks.TaskCompletionSource<>();
            locationClient.zzw(listenerKey, true, taskCompletionSource);
        } catch (RemoteException ignored) {
        }
    }
}
