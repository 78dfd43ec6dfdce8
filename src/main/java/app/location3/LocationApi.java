/*
 * Holds the static Api descriptor that pairs a LocationClientFactory with one shared ClientKey
 * under the name "ActivityRecognition.API"; the protected constructor passes only nulls to
 * GoogleApi.
 */
package app.location3;

import android.content.Context;

public final class LocationApi extends com.google.android.gms.common.api.GoogleApi {
    /**
     * Static, so the Api and every use of CLIENT_KEY share one instance.
     */
    static final com.google.android.gms.common.api.Api.ClientKey CLIENT_KEY = new com.google.android.gms.common.api.Api.ClientKey<>();
    public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api<>("ActivityRecognition.API", new LocationClientFactory(), CLIENT_KEY);

    protected LocationApi() {
        super((Context) null, (com.google.android.gms.common.api.Api) null, (com.google.android.gms.common.api.Api.ApiOptions) null, (com.google.android.gms.common.api.internal.StatusExceptionMapper) null);
    }
}
