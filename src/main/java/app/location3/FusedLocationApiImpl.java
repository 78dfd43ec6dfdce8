/*
 * ActivityRecognitionApi whose two methods each wrap the PendingIntent, plus the interval for
 * requests, in a LocationOperation subclass and return the PendingResult from apiClient.execute.
 */
package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class FusedLocationApiImpl implements com.google.android.gms.location.ActivityRecognitionApi {
    @Override
    public final com.google.android.gms.common.api.PendingResult<Status> removeActivityUpdates(com.google.android.gms.common.api.GoogleApiClient apiClient, PendingIntent pendingIntent) {
        return apiClient.execute(new RemovePendingIntentUpdates(this, apiClient, pendingIntent));
    }

    /**
     * The interval is not checked here; RequestPendingIntentUpdates rejects a negative one only
     * when the operation executes.
     */
    @Override
    public final com.google.android.gms.common.api.PendingResult<Status> requestActivityUpdates(com.google.android.gms.common.api.GoogleApiClient apiClient, long intervalMillis, PendingIntent pendingIntent) {
        return apiClient.execute(new RequestPendingIntentUpdates(this, apiClient, intervalMillis, pendingIntent));
    }
}
