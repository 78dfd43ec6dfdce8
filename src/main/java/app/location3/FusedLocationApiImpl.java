package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

/**
 * Each call builds a new operation object and hands it to the given client. The operation performs
 * the remote work and sets a Status.
 */
public final class FusedLocationApiImpl implements x41.b_2 {
    @Override
    public final r31.e<Status> a(com.google.android.gms.common.api.c_2 apiClient, PendingIntent pendingIntent) {
        return apiClient.h(new RemovePendingIntentUpdates(this, apiClient, pendingIntent));
    }

    @Override
    public final r31.e<Status> b(com.google.android.gms.common.api.c_2 apiClient, long intervalMillis, PendingIntent pendingIntent) {
        return apiClient.h(new RequestPendingIntentUpdates(this, apiClient, intervalMillis, pendingIntent));
    }
}
