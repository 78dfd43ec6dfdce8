/*
 * LocationOperation that, when executed, casts the client to zzg, passes the stored PendingIntent
 * to zzp and then reports Status.RESULT_SUCCESS.
 */
package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class RemovePendingIntentUpdates extends LocationOperation {
    final PendingIntent intent;

    RemovePendingIntentUpdates(FusedLocationApiImpl fusedLocationApiImpl, com.google.android.gms.common.api.GoogleApiClient apiClient, PendingIntent pendingIntent) {
        super(apiClient);
        this.intent = pendingIntent;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.AnyClient anyClient) throws android.os.RemoteException {
        ((com.google.android.gms.internal.location.zzg) anyClient).zzp(this.intent);
        // Reached only if zzp returns; a RemoteException leaves doExecute before any result is
        // set.
        setResult(Status.RESULT_SUCCESS);
    }
}
