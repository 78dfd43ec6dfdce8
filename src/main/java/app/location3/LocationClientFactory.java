/*
 * Client builder for LocationApi.API: buildClient turns the connection inputs into a zzg client.
 */
package app.location3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

final class LocationClientFactory extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
    LocationClientFactory() {
    }

    /**
     * The options cast accepts only NoOptions or null and throws ClassCastException for anything
     * else; options are not passed on to zzg, which gets the context, looper, settings and both
     * listeners.
     */
    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options, com.google.android.gms.common.api.internal.ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        com.google.android.gms.common.api.Api.ApiOptions.NoOptions noOptions = (com.google.android.gms.common.api.Api.ApiOptions.NoOptions) options;
        return new com.google.android.gms.internal.location.zzg(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
