package com.lorvirio.alarmmobilegeoservices.android.database;

import app.geofence.GeoFenceItem;

import java.util.List;

/**
 * Allows the user to store and retrieve data as it relates to location. 
 *
 */
public interface LocationAdapter {

	/**
	 * @return the stored list of GeoFenceItems
	 */
    public List<GeoFenceItem> getGeoFences();
    
    /**
     * @param geoFencesList Stores a list of GeoFenceItems to the local database
     */
    public void saveGeoFences(List<GeoFenceItem> geoFencesList);
    
    /**
     * Clears the saved geo fences
     */
    public void clearGeoFences();
    
    /**
     * @param value Value to determine if geofences added
     */
    public void saveGeoFencesAdded(boolean value);
    
    /**
     * @return If the geo fences have been added
     */
    public boolean getGeoFencesAdded();
    
    /**
     * Clears the value that tracks if geofences have been added
     */
    public void clearGeoFencesAdded();
}
