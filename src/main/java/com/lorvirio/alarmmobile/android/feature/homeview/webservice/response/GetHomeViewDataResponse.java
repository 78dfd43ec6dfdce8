package com.lorvirio.alarmmobile.android.feature.homeview.webservice.response;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.businessobject.HomeViewDataItem;
import com.lorvirio.alarmmobile.android.webservice.response.BaseResponse;

/**
 * Response wrapper holding one home view data item, which is filled in only through
 * setHomeViewDataItem.
 */
public class GetHomeViewDataResponse extends BaseResponse {
    private HomeViewDataItem mHomeViewDataItem;

    public GetHomeViewDataResponse() {
    }

    public void setHomeViewDataItem(HomeViewDataItem item) {
        mHomeViewDataItem = item;
    }
}
