/*
 * Wraps the verify info carried by a dashboard or security system list response as a standalone
 * fetch response, copying its token status too, so the screen code handles it the same whichever
 * call supplied it.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

public class GetCynoRelAlarmResponse extends BaseCynoRelResponse {
    /**
     * Leaves verifyInfo null until setVerifyInfo is called.
     */
    public GetCynoRelAlarmResponse() {

    }

    public GetCynoRelAlarmResponse(GetDashboardResponse getDashboardResponse) {
        setTokenStatus(getDashboardResponse.getTokenStatus());
        setVerifyInfo(getDashboardResponse.getCynoRelAlarm());
    }

    public GetCynoRelAlarmResponse(GetSecuritySystemListResponse getSecuritySystemListResponse) {
        setTokenStatus(getSecuritySystemListResponse.getTokenStatus());
        setVerifyInfo(getSecuritySystemListResponse.getCynoRelInfo());
    }
}
