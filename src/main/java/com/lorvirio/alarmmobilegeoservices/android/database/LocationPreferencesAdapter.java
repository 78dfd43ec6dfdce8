/*
 * Stores geofence lists, a geofences-added flag and the last known location in one private
 * SharedPreferences file, each under its own key, through the inherited put, get and remove
 * helpers. The general, in and out geofence lists share one scheme: saving turns the list into a
 * JSON array string built from each item's toJson, saving a null or empty list removes the key
 * instead, and reading parses the string back into new items. The last location is kept as a JSON
 * object of provider, coordinates, accuracy and time.
 */
package com.lorvirio.alarmmobilegeoservices.android.database;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import app.geofence.GeoFenceItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Allows data storage as it relates to location as SharedPreferences. 
 *
 */
public class LocationPreferencesAdapter extends BasePreferencesAdapter implements LocationAdapter {

    private static final String LOCATION_PREFERENCE_KEY = "LOCATION_PREFERENCE_KEY";
    private static final String GEOFENCES_ADDED_KEY = "GEOFENCES_ADDED_KEY";
    private static final String GEOFENCES_LIST_KEY = "GEOFENCES_LIST_KEY";
    private static final String IN_GEOFENCES_LIST_KEY = "IN_GEOFENCES_LIST_KEY";
    private static final String OUT_GEOFENCES_LIST_KEY = "OUT_GEOFENCES_LIST_KEY";
    private static final String LAST_KNOWN_LOCATION_KEY = "LAST_KNOWN_LOCATION_KEY";
    private static final String EMPTY_STRING = "";
    
    private static final String PROVIDER_KEY = "Provider";
    private static final String LATITUDE_KEY = "Latitude";
    private static final String LONGITUDE_KEY = "Longitude";
    private static final String ACCURACY_KEY = "Accuracy";
    private static final String TIME_KEY = "Time";
    
    public LocationPreferencesAdapter(Context context) {
        // Every key in this class lives in the preference file named by LOCATION_PREFERENCE_KEY;
        // MODE_PRIVATE limits that file to the calling application.
        super(context.getSharedPreferences(LOCATION_PREFERENCE_KEY, Context.MODE_PRIVATE));
    }
    
    public void saveGeoFencesAdded(boolean value) {
        putBoolean(GEOFENCES_ADDED_KEY, value);
    }
    
    public boolean getGeoFencesAdded() {
        // Returns false when the flag was never saved or has been removed by clearGeoFencesAdded.
        return getBoolean(GEOFENCES_ADDED_KEY, false);
    }
    
    public void clearGeoFencesAdded() {
        remove(GEOFENCES_ADDED_KEY);
    }
    
    public List<GeoFenceItem> getGeoFences() {
        // An absent key reads as the empty string, which deserializeGeofenceString turns into an
        // empty list, so callers get a list rather than null.
        return deserializeGeofenceString(getString(GEOFENCES_LIST_KEY, EMPTY_STRING));
    }

    public void saveGeoFences(List<GeoFenceItem> geoFencesList) {
        // An empty list is never written; removing the key gives the same empty list on the next
        // read.
        if(geoFencesList == null || geoFencesList.isEmpty()) {
            clearGeoFences();
        } else {
            putString(GEOFENCES_LIST_KEY, serializeGeofenceList(geoFencesList));
        }
    }
    
    public void clearGeoFences() {
        remove(GEOFENCES_LIST_KEY);
    }
    
    public List<GeoFenceItem> getOutGeoFences() {
    	return deserializeGeofenceString(getString(OUT_GEOFENCES_LIST_KEY, EMPTY_STRING));
    }
    
    public void saveOutGeoFences(List<GeoFenceItem> outGeoFencesList) {
        if(outGeoFencesList == null || outGeoFencesList.isEmpty()) {
        	clearOutGeoFences();
        } else {
        	putString(OUT_GEOFENCES_LIST_KEY, serializeGeofenceList(outGeoFencesList));
        }
    }
    
    public void clearOutGeoFences() {
    	remove(OUT_GEOFENCES_LIST_KEY);
    }
    
    public List<GeoFenceItem> getInGeoFences() {
    	return deserializeGeofenceString(getString(IN_GEOFENCES_LIST_KEY, EMPTY_STRING));
    }
    
    public void saveInGeoFences(List<GeoFenceItem> inGeoFencesList) {
        if(inGeoFencesList == null || inGeoFencesList.isEmpty()) {
        	clearInGeoFences();
        } else {
        	putString(IN_GEOFENCES_LIST_KEY, serializeGeofenceList(inGeoFencesList));
        }
    }
    
    public void clearInGeoFences() {
    	remove(IN_GEOFENCES_LIST_KEY);
    }
    
    public Location getLastLocation(){
    	// Defaults to a network-provider location stamped with the current time, with coordinates
    	// left unset, for when nothing usable is stored.
    	Location location = new Location(LocationManager.NETWORK_PROVIDER);
    	location.setTime(new Date().getTime());

		String locationString = getString(LAST_KNOWN_LOCATION_KEY, EMPTY_STRING);
		
		if(locationString.length() > 0){
			// Fields are applied in order, and a missing key throws at that step. Fields set
			// before it keep their stored values and the rest keep the defaults. For example, an
			// object without Accuracy keeps its provider and coordinates but carries the current
			// time.
			try {
				JSONObject obj = new JSONObject(locationString);
				location.setProvider(obj.getString(PROVIDER_KEY));
				location.setLatitude(obj.getDouble(LATITUDE_KEY));
				location.setLongitude(obj.getDouble(LONGITUDE_KEY));
				location.setAccuracy((float)obj.getDouble(ACCURACY_KEY));
				location.setTime(obj.getLong(TIME_KEY));
			} catch (JSONException e) { }
		}

        return location;
    }
    
    public void saveLastLocation(Location lastKnownLocation){
        // Uses the same keys that getLastLocation reads. A null location throws
        // NullPointerException at the first getter.
        JSONObject obj = new JSONObject();
		try {
			obj.put(PROVIDER_KEY, lastKnownLocation.getProvider());
	        obj.put(LATITUDE_KEY, lastKnownLocation.getLatitude());
	        obj.put(LONGITUDE_KEY, lastKnownLocation.getLongitude());
	        obj.put(ACCURACY_KEY, lastKnownLocation.getAccuracy());
	        obj.put(TIME_KEY, lastKnownLocation.getTime());
		} catch (JSONException e) { }		
		
        // The string is saved even if a put failed, holding only the fields added before the
        // failure.
        putString(LAST_KNOWN_LOCATION_KEY, obj.toString());
    }
    
    public static String serializeGeofenceList(List<GeoFenceItem> geoFencesList){
        JSONArray array = new JSONArray();        

        // The array keeps the list's order, so deserializing restores items in the same order.
        for(GeoFenceItem item : geoFencesList) {
            array.put(item.toJson());
        }
        
		return array.toString();
    }
    
    public static List<GeoFenceItem> deserializeGeofenceString(String string){
    	List<GeoFenceItem> list = new ArrayList<GeoFenceItem>();
    		
        // Null or empty input returns an empty list without parsing.
        if(!BaseStringUtils.isNullOrEmpty(string)) {
    		// Malformed JSON yields an empty list. An element that is not a JSON object ends the
    		// loop and returns the items read before it.
    		try {            
    			JSONArray array = new JSONArray(string);

                for(int i = 0; i < array.length(); i ++) {
                    JSONObject obj = array.getJSONObject(i);

                    list.add(new GeoFenceItem(obj));
                }
    		} catch (JSONException e) { }
    	}
    	
    	return list;
    }
}
