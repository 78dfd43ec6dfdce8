package app.location3;

import android.content.Context;

public final class LocationApi extends com.google.android.gms.common.api.b_2 {
    static final com.google.android.gms.common.api.a_2.g CLIENT_KEY = new com.google.android.gms.common.api.a_2.g<>();
    /**
     * The API is named "ActivityRecognition.API" and is built with LocationClientFactory and
     * CLIENT_KEY.
     */
    public static final com.google.android.gms.common.api.a_2 API = new com.google.android.gms.common.api.a_2<>("ActivityRecognition.API", new LocationClientFactory(), CLIENT_KEY);

    /**
     * The constructor passes only nulls. The class holds the static API and key.
     */
    protected LocationApi() {
        super((Context) null, (com.google.android.gms.common.api.a_2) null, (com.google.android.gms.common.api.a_2.d_2) null, (s31.t) null);
    }
}
