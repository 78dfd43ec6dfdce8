package app.location3;

import com.google.android.gms.common.api.Status;

abstract class LocationOperation extends com.google.android.gms.common.api.internal.a_2 {
    public LocationOperation(com.google.android.gms.common.api.c_2 apiClient) {
        super(x41.a_2.a, apiClient);
    }

    /**
     * The result is cast, so anything other than r31.i throws ClassCastException.
     */
    @Override
    public final void a(Object result) {
        super.a((r31.i) result);
    }

    /**
     * A failure is reported as the Status itself.
     */
    @Override
    public final r31.i createFailedResult(Status status) {
        return status;
    }
}
