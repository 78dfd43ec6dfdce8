package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * Base class for thermostat responses
 */
public class BaseThermostatResponse extends BaseResponse {

    /**
     * Shared state for thermostat responses; subclasses inherit these setters.
     */
    private boolean mValidThermostat;
    private int mDeviceId;

    public void setValidThermostat(boolean validThermostat) {
        mValidThermostat = validThermostat;
    }

    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }
}
