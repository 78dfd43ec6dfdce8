package app.location3;

import com.google.android.gms.location.LastLocationRequest;

/**
 * Holds no state, so one shared instance serves all calls. The last-location request is built anew
 * on each call.
 */
public final class LastLocationFunction implements s31.r_2 {
    public static final LastLocationFunction INSTANCE = new LastLocationFunction();

    private LastLocationFunction() {
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        ((com.google.android.gms.internal.location.l) client).n(new LastLocationRequest.a_2().a(), (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
