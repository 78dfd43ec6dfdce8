package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class RequestPendingIntentUpdates extends LocationOperation {
    final long detectionIntervalMillis;
    final PendingIntent intent;

    RequestPendingIntentUpdates(FusedLocationApiImpl fusedLocationApiImpl, com.google.android.gms.common.api.c_2 apiClient, long intervalMillis, PendingIntent pendingIntent) {
        super(apiClient);
        this.detectionIntervalMillis = intervalMillis;
        this.intent = pendingIntent;
    }

    @Override
    protected final void c(com.google.android.gms.common.api.a_2.b_2 anyClient) {
        com.google.android.gms.common.internal.d_2 client = (com.google.android.gms.internal.location.q) anyClient;
        long intervalMillis = this.detectionIntervalMillis;
        PendingIntent pendingIntent = this.intent;
        // Both arguments are checked before getService is called. Per its message, the interval
        // check rejects negative values.
        com.google.android.gms.common.internal.p.m(pendingIntent);
        com.google.android.gms.common.internal.p.b(intervalMillis >= 0, "detectionIntervalMillis must be >= 0");
        ((LocationService2) client.getService()).requestActivityUpdates(intervalMillis, true, pendingIntent);
        // The result is set only after the remote call returns, so a throwing call leaves it unset
        // here.
        a(Status.Z);
    }
}
