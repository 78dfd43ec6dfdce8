/*
 * Holds water devices from a reply in three lists: valves, water sensors and sump pumps. It can be
 * filled field by field or copied from a GetDashboardResponse. Lists are stored as given. An
 * element-by-element comparison tells whether two such responses hold the same devices in the same
 * order.
 */
package com.lorvirio.alarmmobile.android.webservice.response;


import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import java.util.ArrayList;
import app.model.ObtaViaItem;

/**
 * Get Water List response model
 */

public class GetWaterListResponse extends BaseMwsResponse {

    private ArrayList<ZalneRoItem> mWaterValvesList;
    private ArrayList<WaterSensorItem> mWaterSensorsList;
    private ArrayList<ObtaViaItem> mSumpPumpsList;

    public GetWaterListResponse() {}

    /**
     * Copies the token status and the three device lists out of the dashboard response without
     * checking them.
     */
    public GetWaterListResponse(GetDashboardResponse response) {
        setTokenStatus(response.getTokenStatus());
        setWaterValvesList(response.getZalneRoItems());
        setWaterSensorsList(response.getWaterSensorItems());
        setSumpPumpsList(response.getObtaViaItems());
    }

    public ArrayList<ZalneRoItem> getWaterValvesList() {
        return mWaterValvesList;
    }

    public ArrayList<WaterSensorItem> getWaterSensorsList() {
        return mWaterSensorsList;
    }

    public ArrayList<ObtaViaItem> getSumpPumpsList() {
        return mSumpPumpsList;
    }

    public void setWaterValvesList(ArrayList<ZalneRoItem> waterValvesList) {
        mWaterValvesList = waterValvesList;
    }

    public void setWaterSensorsList(ArrayList<WaterSensorItem> waterSensorsList) {
        mWaterSensorsList = waterSensorsList;
    }

    public void setSumpPumpsList(ArrayList<ObtaViaItem> sumpPumpsList) {
        mSumpPumpsList = sumpPumpsList;
    }

    /**
     * All three lists on both sides must be non-null. The lengths are checked first, so 2 valves
     * against 3 returns false before any element is compared. After that, each list is walked in
     * order and the first unequal pair ends the check.
     */
    public boolean equals(GetWaterListResponse compareObject) {

        if (compareObject == null)
            return false;

        if (this == compareObject)
            return true;

        if (this.getWaterValvesList().size() != compareObject.getWaterValvesList().size() ||
                this.getWaterSensorsList().size() != compareObject.getWaterSensorsList().size() ||
                this.getSumpPumpsList().size() != compareObject.getSumpPumpsList().size()) {
            return false;
        }

        for (int i = 0, size = getWaterValvesList().size(); i < size; i++) {
            // Each element's own equals decides the match, given the other element cast to
            // WaterItem.
            if (!this.getWaterValvesList().get(i).equals((WaterItem) compareObject.getWaterValvesList().get(i)))
                return false;
        }


        for (int i = 0, size = getWaterSensorsList().size(); i < size; i++) {
            if (!this.getWaterSensorsList().get(i).equals((WaterItem) compareObject.getWaterSensorsList().get(i)))
                return false;
        }

        for (int i = 0, size = getSumpPumpsList().size(); i < size; i++) {
            if (!this.getSumpPumpsList().get(i).equals((WaterItem) compareObject.getSumpPumpsList().get(i)))
                return false;
        }

        return true;
    }
}
