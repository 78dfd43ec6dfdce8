package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

import app.serialization.FieldAlias;
import app.serialization.SerializableField;

/**
 * Push acknowledgement payload; the token is filled from the serialized key "t".
 */
public class AcknowledgePushInformation {
    @FieldAlias("t")
    @SerializableField
    private String token;

    public String getToken() {
        return token;
    }
}
