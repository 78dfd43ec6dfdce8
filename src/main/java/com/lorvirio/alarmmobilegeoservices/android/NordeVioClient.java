/*
 * Contract that a host supplies to the geofence code: an Android context, a database adapter, a
 * callback for server responses, and builders for the fence-crossed and fence-sync web requests,
 * whose response type the caller picks.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.content.Context;

import app.security.WebRequest;
import com.lorvirio.alarmmobilegeoservices.android.database.NordeVioAdapter;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;

import java.util.Date;

public interface NordeVioClient
{
    Context getContext();

    NordeVioAdapter getNordeVioAdapter();

    void onUpdate(BaseGeoFenceResponse response);

    <T extends BaseGeoFenceResponse> WebRequest<T> buildFenceCrossedRequest(long geoFenceId, int geoFenceTransition, double latitude, double longitude, double accuracy, Date date);

    <T extends BaseGeoFenceResponse> WebRequest<T> buildFenceSyncRequest();
}
