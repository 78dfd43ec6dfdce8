/*
 * Holds one integer result status, zero until set, for geofence response types to share.
 */
package com.lorvirio.alarmmobilegeoservices.android.response;

public class BaseGeoFenceResponse {

    private int mResultStatus;

    public int getResultStatus() {
        return mResultStatus;
    }

    public void setResultStatus(int resultStatus) {
        mResultStatus = resultStatus;
    }
}
