/*
 * Holds the recording schedule list from a web service response, stored as ScanResult2 items. The
 * list stays null until setRecordingSchedules runs.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import app.model4.ScanResult2;

public class GetRecordingSchedulesResponse extends BaseMwsResponse {

    private ArrayList<ScanResult2> recordingSchedules;

    public ArrayList<ScanResult2> getRecordingSchedules() {
        return recordingSchedules;
    }

    public void setRecordingSchedules(final ArrayList<ScanResult2> recordingSchedules) {
        this.recordingSchedules = recordingSchedules;
    }
}
