/*
 * Holds the reply to a thermostat settings request: one ThermostatSettingsItem, stored and
 * returned by reference, plus a device id that is set through this class's own setDeviceId
 * override.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * Response to a thermostat settings request
 */
public class GetThermostatSettingsResponse extends BaseThermostatResponse {

    private ThermostatSettingsItem mThermostatSettingsItem;
    private int mDeviceId;

    public ThermostatSettingsItem getThermostatSettingsItem() {
        return mThermostatSettingsItem;
    }

    public void setThermostatSettingsItem(ThermostatSettingsItem item) {
        mThermostatSettingsItem = item;
    }

    @Override
    public void setDeviceId(int deviceId) {
        mDeviceId = deviceId;
    }
}
