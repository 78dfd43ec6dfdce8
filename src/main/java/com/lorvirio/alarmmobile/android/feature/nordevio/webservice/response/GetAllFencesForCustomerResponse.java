/*
 * Response holding a GeoFenceItem list through a plain getter and setter.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.geofence.GeoFenceItem;

public class GetAllFencesForCustomerResponse extends BaseMwsResponse
{
    private ArrayList<GeoFenceItem> fences;

    public ArrayList<GeoFenceItem> getFences()
    {
        // Null until setFences runs; returns the stored list itself, not a copy.
        return fences;
    }

    public void setFences(ArrayList<GeoFenceItem> fences)
    {
        this.fences = fences;
    }
}
