package com.lorvirio.alarmmobile.android.feature.launchershortcuts.webservice.response;

import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

/**
 * Dashboard response used for launcher shortcuts. It always reports a partial dashboard, never a
 * full one.
 */
public class GetDashboardForShortcutsResponse extends GetDashboardResponse {

    /**
     * The flag that determines whether the response contains data for a full dashboard
     */
    @Override
    public boolean isFullDashboard() {
        return false;
    }

}
