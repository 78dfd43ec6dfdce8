/*
 * Web-service response that extends BaseMwsResponse with one payload: a mutable list of
 * SleepReport entries named activities. The list is exposed through a plain getter and setter.
 */
package com.lorvirio.alarmmobile.android.feature.wellness.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

import sleep.SleepReport;

public class GetWellnessActivityResponse extends BaseMwsResponse {
    private ArrayList<SleepReport> activities;

    public ArrayList<SleepReport> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<SleepReport> activities) {
        this.activities = activities;
    }
}
