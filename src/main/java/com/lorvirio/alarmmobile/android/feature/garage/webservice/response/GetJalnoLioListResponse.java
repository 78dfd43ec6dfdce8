/*
 * Carries a list of garage door items alongside the base response, filled from a dashboard,
 * doorbell-associated, widget or scenes response by copying that response's base response and
 * garage door list. Eligibility, equality and hash code all depend only on the list.
 */
package com.lorvirio.alarmmobile.android.feature.garage.webservice.response;

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse;
import com.lorvirio.alarmmobile.android.feature.garage.businessobject.GarageDoorItem;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

public class GetJalnoLioListResponse extends BaseMwsResponse implements Eligible {
    private ArrayList<GarageDoorItem> jalnoLio;

    public GetJalnoLioListResponse() {
    }

    /**
     * Keeps the dashboard's own list reference, so later changes to either list show in both; the
     * doorbell and widget constructors share their lists the same way.
     */
    public GetJalnoLioListResponse(GetDashboardResponse response) {
        setMwsBaseResponse(response.getMwsBaseResponse());
        setJalnoLio(response.getJalnoLio());
    }

    public GetJalnoLioListResponse(GetDoorbellAssociatedItemsResponse response) {
        setMwsBaseResponse(response.getMwsBaseResponse());
        setJalnoLio(response.getGarageDoorItems());
    }

    public GetJalnoLioListResponse(GetWidgetItemsResponse response){
        setMwsBaseResponse(response.getMwsBaseResponse());
        setJalnoLio(response.getJalnoLio());
    }

    public GetJalnoLioListResponse(GetScenesItemsResponse response) {
        setMwsBaseResponse(response.getMwsBaseResponse());
        // Copies the scenes list into a new ArrayList instead of sharing it; a null list there
        // throws NullPointerException.
        setJalnoLio(new ArrayList<>(response.getJalnoLio()));
    }

    public ArrayList<GarageDoorItem> getJalnoLio() {
        return jalnoLio;
    }

    /** The garage doors under the name the screens read them by. */
    public ArrayList<GarageDoorItem> getJalnoLioList() {
        // Returns the same reference as getJalnoLio, not a copy.
        return jalnoLio;
    }

    public void setJalnoLio(ArrayList<GarageDoorItem> jalnoLio) {
        this.jalnoLio = jalnoLio;
    }

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        GetJalnoLioListResponse that = (GetJalnoLioListResponse) o;
        // The base response is not compared, so two responses holding equal lists are equal.
        return Objects.equals(jalnoLio, that.jalnoLio);
    }

    @Override
    public boolean isEligible() {
        // A null list and an empty list both count as not eligible.
        return jalnoLio != null && !jalnoLio.isEmpty();
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, matching equals, where two null lists are equal.
        return jalnoLio != null ? jalnoLio.hashCode() : 0;
    }
}
