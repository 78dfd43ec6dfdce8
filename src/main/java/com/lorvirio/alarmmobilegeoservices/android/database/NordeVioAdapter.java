package com.lorvirio.alarmmobilegeoservices.android.database;

/**
 * Determines how data is stored, and retrieved, for NordeVio
 *
 */
public interface NordeVioAdapter {

	/**
	 * Sets if GeoFencing is enabled or not
	 * @param isEnabled Whether GeoFencing is enabled
	 */
    public void setGeoFenceIsEnabled(boolean isEnabled);
    
    /**
     * @return Whether GeoFencing is enabled
     */
    public boolean getGeoFenceIsEnabled();
    
    /**
     * Set the password for GeoFencing
     * @param password The password
     */
    public void setGeoFencePassword(String password);
    
    /**
     * @return The password for GeoFencing
     */
    public String getGeoFencePassword();
    
    /**
     * Clear the password for GeoFencing
     */
    public void clearGeoFencePassword();
}
