package com.lorvirio.alarmmobilegeoservices.android.listener;

import com.lorvirio.alarmmobilegeoservices.android.GeofenceManager;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;
import com.lorvirio.alarmmobilegeoservices.android.response.FenceSyncResponse;

/**
 * Public class used to inform a NordeVio Client listener about server responses
 * that only NordeVio specifics have been handled.
 */
public class NordeVioClientRequestListener<T extends BaseGeoFenceResponse> extends
        BaseGeoFenceRequestListener<T> {

    protected void notifySuccess(T response) {
        // A sync response replaces the stored fences first. Every successful response, sync or
        // not, then goes to handleUpdate.
        if(response instanceof FenceSyncResponse) {
            GeofenceManager.getInstance().update(((FenceSyncResponse)response).getGeoFencesList());
        }
        
        GeofenceManager.getInstance().handleUpdate(response);
    }

    protected void notifyAuthenticationFailure(T response) {
        // Reached for any nonzero result status, so any such status disables geofencing.
        GeofenceManager.getInstance().disable(true);
    }

}
