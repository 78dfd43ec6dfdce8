/*
 * Holds the list of irrigation controllers from a web service response, with the token status kept
 * by the base response class. It is either built empty and filled through the setter, or copied
 * from a dashboard response, and it compares and hashes only by its controller list.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class GetIrrigationDetailsResponse extends BaseMwsResponse {
    private ArrayList<IrrigationControllerItem> irrigationControllerItems;

    public GetIrrigationDetailsResponse() { }

    public ArrayList<IrrigationControllerItem> getIrrigationControllerItems() {
        return irrigationControllerItems;
    }

    public void setIrrigationControllerItems(final ArrayList<IrrigationControllerItem> irrigationControllerItems) {
        this.irrigationControllerItems = irrigationControllerItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GetIrrigationDetailsResponse)) return false;

        GetIrrigationDetailsResponse that = (GetIrrigationDetailsResponse) o;

        // Equal when both lists are null or the lists are equal element by element; the inherited
        // token status is not compared.
        return irrigationControllerItems != null ? irrigationControllerItems.equals(that.irrigationControllerItems) : that.irrigationControllerItems == null;

    }

    @Override
    public int hashCode() {
        return irrigationControllerItems != null ? irrigationControllerItems.hashCode() : 0;
    }

    /**
     * Stores the list reference the dashboard getter returns, without copying it. A null
     * dashboardResponse throws NullPointerException on the first call.
     */
    public GetIrrigationDetailsResponse(GetDashboardResponse dashboardResponse) {
        setTokenStatus(dashboardResponse.getTokenStatus());
        setIrrigationControllerItems(dashboardResponse.getIrrigationControllers());
    }
}
