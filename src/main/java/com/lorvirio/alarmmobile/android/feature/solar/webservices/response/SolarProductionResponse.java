/*
 * Carries a production series: start, middle and end labels plus a list of data points, all stored
 * as given. It extends the shared BaseMwsResponse type, so it can travel where that type is
 * expected, and it also sits inside SolarData as that period's production.
 */
package com.lorvirio.alarmmobile.android.feature.solar.webservices.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class SolarProductionResponse extends BaseMwsResponse {
    private SolarValue startLabel;
    private SolarValue midLabel;
    private SolarValue endLabel;
    private ArrayList<SolarDataPoint> dataPoints;

    public SolarValue getStartLabel() {
        return startLabel;
    }

    public SolarValue getMidLabel() {
        return midLabel;
    }

    public SolarValue getEndLabel() {
        return endLabel;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it show up
     * here; null if never set.
     */
    public ArrayList<SolarDataPoint> getDataPoints() {
        return dataPoints;
    }

    public void setStartLabel(SolarValue startLabel) {
        this.startLabel = startLabel;
    }

    public void setMidLabel(SolarValue midLabel) {
        this.midLabel = midLabel;
    }

    public void setEndLabel(SolarValue endLabel) {
        this.endLabel = endLabel;
    }

    public void setDataPoints(ArrayList<SolarDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }
}
