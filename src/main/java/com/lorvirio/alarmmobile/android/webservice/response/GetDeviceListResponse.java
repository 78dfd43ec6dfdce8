/*
 * Carries a list of PollConfig entries plus a device name, type and result code from a response,
 * each stored as given.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.model4.PollConfig;

public class GetDeviceListResponse extends BaseMwsResponse {
    private String deviceName;
    private String deviceType;
    private int resultCode;
    /**
     * getDevices returns this same list reference, null until setDevices runs; resultCode stays 0
     * until set.
     */
    private ArrayList<PollConfig> devices;

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public ArrayList<PollConfig> getDevices() {
        return devices;
    }

    public void setDevices(ArrayList<PollConfig> devices) {
        this.devices = devices;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
