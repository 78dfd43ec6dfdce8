package com.lorvirio.alarmmobilegeoservices.android.listener;

import android.os.Bundle;

import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

/**
 * Used to handle the response from pushing additional info/responses to servers after an enter/exit
 * event has occurred on a location.
 *
 */
public interface GeoFenceDelegate {

    /**
     * @param type The type of update to be processed
     * @return If the update is applicable to the application.
     */
    public boolean isGeoFenceUpdateRelevant(String type);
    
    /**
     * Call this method if the GeoFenceResponse indicated a successful push to the server
     * after a location event.
     * @param geoFenceResponse The response indicating a successful push to the server
     * @param customArguments Extra data for processing the result after a location event.
     */
    public <T extends BaseGeoFenceResponse> void handleSuccess(T geoFenceResponse, Bundle customArguments);
    
    /**
     * Call this method if the Http request to push data to the server failed
     * @param customArguments Extra data for processing the result after a location event.
     */
    public void handleHttpRequestFailed(Bundle customArguments);
    
    /**
     * Call this method if the GeoFenceResponse indicated the authentication for the push
     * after a location event failed.
     * @param geoFenceResponse The response indicating the authentication for the location event failed
     * @param customArguments Extra data for processing the result after a location event.
     */
    public <T extends BaseGeoFenceResponse> void handleAuthenticationFailure(T geoFenceResponse, Bundle customArguments);
}
