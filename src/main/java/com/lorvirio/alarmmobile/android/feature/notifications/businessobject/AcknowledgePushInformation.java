/*
 * Gson maps the short JSON key "t" to token, which is exposed read-only through getToken.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AcknowledgePushInformation {
    @SerializedName("t")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
