package app.location3;

import android.content.Context;
import android.os.Looper;

import s31.n;

final class LocationClientFactory extends com.google.android.gms.common.api.a_2.a_3 {
    LocationClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.a_2.f d(Context context, Looper looper, com.google.android.gms.common.internal.e clientSettings, Object options, s31.e connectionCallbacks, n connectionFailedListener) {
        // The options must be of the no-options type; any other type throws ClassCastException.
        // The cast value is otherwise unused.
        com.google.android.gms.common.api.a_2.d_2.c_2 noOptions = (com.google.android.gms.common.api.a_2.d_2.c_2) options;
        return new com.google.android.gms.internal.location.q(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
