/*
 * Holds the power meter entries from a web service response, typed as StatusMessage items, beside
 * the inherited token status.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.model4.StatusMessage;

public class GetPowerMeterListResponse extends BaseMwsResponse {

    private ArrayList<StatusMessage> powerMeters;

    public ArrayList<StatusMessage> getPowerMeters() {
        return powerMeters;
    }

    public void setPowerMeters(final ArrayList<StatusMessage> powerMeters) {
        this.powerMeters = powerMeters;
    }
}
