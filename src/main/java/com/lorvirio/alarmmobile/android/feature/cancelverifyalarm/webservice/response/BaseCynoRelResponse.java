/*
 * Holds the alarm verification info shared by the fetch and cancel/verify responses, and defines
 * equality and hashing by that info alone.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelAlarm;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

/**
 * Base response for inheriting Response properties.
 */
public class BaseCynoRelResponse extends BaseMwsResponse {
    protected CynoRelAlarm verifyInfo;

    public CynoRelAlarm getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(CynoRelAlarm verifyInfo) {
        this.verifyInfo = verifyInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes means a CynoRelAlarmResponse never equals a
        // GetCynoRelAlarmResponse, even with the same info.
        if (o == null || getClass() != o.getClass()) return false;

        BaseCynoRelResponse that = (BaseCynoRelResponse) o;

        // Only verifyInfo is compared; inherited fields such as token status do not affect
        // equality.
        return verifyInfo != null ? verifyInfo.equals(that.verifyInfo) : that.verifyInfo == null;
    }

    @Override
    public int hashCode() {
        // Zero when verifyInfo is null, matching equals so that equal responses hash alike.
        int result = verifyInfo != null ? verifyInfo.hashCode() : 0;
        return result;
    }
}
