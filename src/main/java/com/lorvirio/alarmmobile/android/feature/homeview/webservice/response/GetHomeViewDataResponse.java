/*
 * Web service response that carries one HomeViewDataItem, set through setHomeViewDataItem,
 * alongside the fields of the shared base response.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.response;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.businessobject.HomeViewDataItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

public class GetHomeViewDataResponse extends BaseMwsResponse {
    private HomeViewDataItem mHomeViewDataItem;

    public GetHomeViewDataResponse() {
    }

    public void setHomeViewDataItem(HomeViewDataItem item) {
        mHomeViewDataItem = item;
    }
}
