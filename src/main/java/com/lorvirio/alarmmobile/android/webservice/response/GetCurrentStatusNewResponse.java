/*
 * Carries the current-status part of a dashboard response: lists of alarm, trouble, arming state
 * and sensor status items, plus a flag for the trouble beeps row. The only constructor copies
 * these values, and the token status, out of a GetDashboardResponse through the setters. The
 * setters store whatever list reference they are given. Equality and hashing are by value over the
 * five fields held here.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.android.feature.trouble.webservice.response.TroubleItem;

import java.util.ArrayList;
import java.util.Objects;

public class GetCurrentStatusNewResponse extends BaseMwsResponse {
    private ArrayList<AlarmItem> mAlarmItems;
    private ArrayList<TroubleItem> mTroubleItems;
    private ArrayList<ArmingStateItem> mArmingStateItems;
    private ArrayList<SensorStatusItem> mSensorStatusItems;
    private boolean mShouldShowTroubleBeepsRow;



    /**
     * Every value comes through the setters, so the lists held here are the same references the
     * dashboard response returns, not new lists built here.
     */
    public GetCurrentStatusNewResponse(GetDashboardResponse dashboardResponse) {
        setTokenStatus(dashboardResponse.getTokenStatus());
        setAlarmItems(dashboardResponse.getAlarmItems());
        setTroubleItems(dashboardResponse.getTroubleItems());
        setArmingStateItems(dashboardResponse.getArmingStateItems());
        setSensorStatusItems(dashboardResponse.getSensorStatusItems());
        setShouldShowTroubleBeepsRow(dashboardResponse.getShouldShowTroubleBeepsRow());
    }

    public boolean getShouldShowTroubleBeepsRow() {
        return mShouldShowTroubleBeepsRow;
    }

    public void setShouldShowTroubleBeepsRow(boolean shouldShowTroubleBeepsRow) {
        mShouldShowTroubleBeepsRow = shouldShowTroubleBeepsRow;
    }

    /**
     * A null list yields a fresh empty list that is not stored, so adding to it never changes this
     * response; getAlarmItems, by contrast, can return null.
     */
    public ArrayList<TroubleItem> getTroubleItems() {
        if (mTroubleItems == null) {
            return new ArrayList<>();
        } else {
            return mTroubleItems;
        }
    }

    public ArrayList<AlarmItem> getAlarmItems() {
        return mAlarmItems;
    }

    public void setAlarmItems(ArrayList<AlarmItem> alarmItems) {
        mAlarmItems = alarmItems;
    }

    public void setTroubleItems(ArrayList<TroubleItem> troubleItems) {
        mTroubleItems = troubleItems;
    }

    public void setArmingStateItems(ArrayList<ArmingStateItem> armingStateItems) {
        mArmingStateItems = armingStateItems;
    }

    public void setSensorStatusItems(ArrayList<SensorStatusItem> sensorStatusItems) {
        mSensorStatusItems = sensorStatusItems;
    }

    /**
     * Does not call super.equals, so state held in BaseMwsResponse, such as the token status,
     * takes no part in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetCurrentStatusNewResponse that = (GetCurrentStatusNewResponse) o;

        if (mShouldShowTroubleBeepsRow != that.mShouldShowTroubleBeepsRow) return false;
        // Objects.equals on lists compares elements pairwise in order, using each element's own
        // equals, such as AlarmItem.equals.
        if (!Objects.equals(mAlarmItems, that.mAlarmItems)) return false;
        if (!Objects.equals(mTroubleItems, that.mTroubleItems))
            return false;
        if (!Objects.equals(mArmingStateItems, that.mArmingStateItems))
            return false;
        return Objects.equals(mSensorStatusItems, that.mSensorStatusItems);
    }

    @Override
    public int hashCode() {
        // Combines the same five fields as equals, with null lists adding 0, so equal responses
        // hash alike.
        int result = mAlarmItems != null ? mAlarmItems.hashCode() : 0;
        result = 31 * result + (mTroubleItems != null ? mTroubleItems.hashCode() : 0);
        result = 31 * result + (mArmingStateItems != null ? mArmingStateItems.hashCode() : 0);
        result = 31 * result + (mSensorStatusItems != null ? mSensorStatusItems.hashCode() : 0);
        result = 31 * result + (mShouldShowTroubleBeepsRow ? 1 : 0);
        return result;
    }
}
