/*
 * Holds thermostats and remote temperature sensors, each both as a list in reply order and as a
 * map keyed by item id. The list setters build each map from its list, so a list and its map match
 * only while the list is passed in through its setter. The response can be filled field by field
 * or copied from a GetDashboardResponse. It also offers an element-by-element comparison with
 * another response of the same type.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import java.util.ArrayList;
import java.util.HashMap;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.ThermostatItem;
import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;

/**
 * Thermostats list response model
 */

public class GetThermostatsListResponse extends BaseMwsResponse {

    private ArrayList<ThermostatItem> mThermostatsList;
    private HashMap<Integer, ThermostatItem> mThermostatsMap;
    private ArrayList<RemoteTemperatureSensorItem> mRemoteTemperatureSensorsList;
    private HashMap<Integer, RemoteTemperatureSensorItem> mRemoteTemperatureSensorMap;

    public GetThermostatsListResponse() {}

    /**
     * Copies the token status and both lists out of a dashboard response; going through the
     * setters builds the id maps as well.
     */
    public GetThermostatsListResponse(GetDashboardResponse response) {
        setTokenStatus(response.getTokenStatus());
        setThermostatsList(response.getThermostats());
        setRemoteTemperatureSensorsList(response.getRemoteSensors());
    }

    public ArrayList<ThermostatItem> getThermostatsList() {
        return mThermostatsList;
    }

    public ArrayList<RemoteTemperatureSensorItem> getRemoteTemperatureSensorsList() {
        return mRemoteTemperatureSensorsList;
    }

    public HashMap<Integer, RemoteTemperatureSensorItem> getRemoteTemperatureSensorsMap() {
        return mRemoteTemperatureSensorMap;
    }

    public HashMap<Integer, ThermostatItem> getThermostatsMap() {
        return mThermostatsMap;
    }

    /**
     * The list must not be null, since size() is called on it. Items that share an id leave only
     * the last one in the map: a list of 3 with ids 5, 7 and 5 gives a map of 2 entries.
     */
    public void setThermostatsList(ArrayList<ThermostatItem> thermostatsList) {
        mThermostatsList = thermostatsList;

        mThermostatsMap = new HashMap<>();

        for(int i=0; i < thermostatsList.size(); i++) {
            mThermostatsMap.put(thermostatsList.get(i).getId(), thermostatsList.get(i));
        }
    }

    /**
     * Works like setThermostatsList: the list must not be null, and a later sensor with a repeated
     * id replaces the earlier one in the map.
     */
    public void setRemoteTemperatureSensorsList(ArrayList<RemoteTemperatureSensorItem> remoteTemperatureSensorsList) {
        mRemoteTemperatureSensorsList = remoteTemperatureSensorsList;

        mRemoteTemperatureSensorMap = new HashMap<>();

        for(int i=0; i < remoteTemperatureSensorsList.size(); i++) {
            mRemoteTemperatureSensorMap.put(remoteTemperatureSensorsList.get(i).getId(), mRemoteTemperatureSensorsList.get(i));
        }
    }

    /**
     * Both responses need non-null lists. Order matters, so the same thermostats in a different
     * order compare as unequal. The maps take no part in the comparison.
     */
    public boolean equals(GetThermostatsListResponse compareObject) {

        if (compareObject == null)
            return false;

        if (this == compareObject)
            return true;

        if (this.getThermostatsList().size() != compareObject.getThermostatsList().size()) {
            return false;
        }

        if (this.getRemoteTemperatureSensorsList().size() != compareObject.getRemoteTemperatureSensorsList().size()) {
            return false;
        }

        for (int i = 0, size = getThermostatsList().size(); i < size; i++) {
            if (!this.getThermostatsList().get(i).equals(compareObject.getThermostatsList().get(i)))
                return false;
        }


        for (int i = 0, size = getRemoteTemperatureSensorsList().size(); i < size; i++) {
            if (!this.getRemoteTemperatureSensorsList().get(i).equals(compareObject.getRemoteTemperatureSensorsList().get(i)))
                return false;
        }

        return true;
    }
}
