/*
 * Carries two values for the thermostat responses that extend it: a validity flag and a device id,
 * each set through its own setter.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
/**
 * Base class for thermostat responses
 */
public class BaseThermostatResponse extends BaseMwsResponse {

    private boolean mValidThermostat;
    private int mDeviceId;

    public void setValidThermostat(boolean validThermostat) {
        mValidThermostat = validThermostat;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }
}
