/*
 * LocationOperation that stores an interval and a PendingIntent, checks them when executed, asks
 * the client's LocationService2 to start activity updates with enabled true, and then reports
 * success.
 */
package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class RequestPendingIntentUpdates extends LocationOperation {
    final long detectionIntervalMillis;
    final PendingIntent intent;

    RequestPendingIntentUpdates(FusedLocationApiImpl fusedLocationApiImpl, com.google.android.gms.common.api.GoogleApiClient apiClient, long intervalMillis, PendingIntent pendingIntent) {
        super(apiClient);
        this.detectionIntervalMillis = intervalMillis;
        this.intent = pendingIntent;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.Api.AnyClient anyClient) throws android.os.RemoteException {
        com.google.android.gms.common.internal.BaseGmsClient client = (com.google.android.gms.internal.location.zzg) anyClient;
        long intervalMillis = this.detectionIntervalMillis;
        PendingIntent pendingIntent = this.intent;
        // The checks run at execution, not construction: a null intent throws from checkNotNull,
        // and a negative interval throws from checkArgument with the given message; 0 passes, -1
        // fails.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(pendingIntent);
        com.google.android.gms.common.internal.Preconditions.checkArgument(intervalMillis >= 0, "detectionIntervalMillis must be >= 0");
        ((LocationService2) client.getService()).requestActivityUpdates(intervalMillis, true, pendingIntent);
        // Success is set only after the service call returns without throwing.
        setResult(Status.RESULT_SUCCESS);
    }
}
