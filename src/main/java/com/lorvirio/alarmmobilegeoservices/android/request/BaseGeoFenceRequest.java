package com.lorvirio.alarmmobilegeoservices.android.request;

import com.lorvirio.alarmmobilecore.android.webservice.request.BaseGzippedXmlRequest;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

/**
 * This class makes it possible to use the WebRequest framework internally while still allowing the
 * insertion of the credentials of the user data into the gzipped request.
 */
public abstract class BaseGeoFenceRequest<T extends BaseGeoFenceResponse> extends BaseGzippedXmlRequest<T> {

    /**
     * Creates an object that can be used to make HTTP calls
     * @param deviceUid the UID associated with the device
     * @param haiku the haiku associated with the device
     * @param password the password necessary to access these APIs
     */
    public BaseGeoFenceRequest(String deviceUid, String haiku, String password) {
        // Every geofence request carries these three credentials as post data. The key names are
        // part of what is sent, so renaming them changes the request.
        addParameter("DeviceUid",deviceUid);
        addParameter("Haiku",haiku);
        addParameter("Password", password);
    }
}
