/*
 * Holds a list of panic items from a web service response, built empty or from a dashboard
 * response.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class PanicItemListResponse extends BaseMwsResponse {
    private ArrayList<PanicItem> panicItems;

    public PanicItemListResponse() { }

    public ArrayList<PanicItem> getPanicItems() {
        return panicItems;
    }

    public void setPanicItems(final ArrayList<PanicItem> panicItems) {
        this.panicItems = panicItems;
    }

    /**
     * Copies only the panic item list reference; no token status is set by this constructor.
     */
    public PanicItemListResponse(GetDashboardResponse dashboardResponse) {
        setPanicItems(dashboardResponse.getPanicItems());
    }
}
