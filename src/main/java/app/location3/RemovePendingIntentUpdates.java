package app.location3;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class RemovePendingIntentUpdates extends LocationOperation {
    final PendingIntent intent;

    RemovePendingIntentUpdates(FusedLocationApiImpl fusedLocationApiImpl, com.google.android.gms.common.api.c_2 apiClient, PendingIntent pendingIntent) {
        super(apiClient);
        this.intent = pendingIntent;
    }

    /**
     * Unlike the request path, no argument checks run here. The result is set only after the
     * client call returns.
     */
    @Override
    protected final void c(com.google.android.gms.common.api.a_2.b_2 anyClient) {
        ((com.google.android.gms.internal.location.q) anyClient).i(this.intent);
        a(Status.Z);
    }
}
