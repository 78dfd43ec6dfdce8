/*
 * Holds the audio controllers and the supported connection types from a web-service response,
 * exposed both through getters and setters and as public fields. It can be built empty or from a
 * dashboard response, which supplies only the controllers.
 */
package com.lorvirio.alarmmobile.android.feature.audio.webservice.response;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Equality and hashing use only the two lists. No BaseMwsResponse state takes part in them.
 */
public class GetAudioControllersResponse extends BaseMwsResponse {

    /**
     * Public, so callers may assign it directly as well as through setControllers; either may be
     * null.
     */
    public List<AudioControllerItem> mAudioControllersList;
    public List<AudioConnectionTypeEnum> mSupportedConnectionTypes;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetAudioControllersResponse that = (GetAudioControllersResponse) o;

        if (!Objects.equals(mAudioControllersList, that.mAudioControllersList))
            return false;
        return Objects.equals(mSupportedConnectionTypes, that.mSupportedConnectionTypes);
    }

    @Override
    public int hashCode() {
        // A null list contributes 0, which stays consistent with equals, where Objects.equals
        // treats two null lists as equal.
        int result = mAudioControllersList != null ? mAudioControllersList.hashCode() : 0;
        result = 31 * result + (mSupportedConnectionTypes != null ? mSupportedConnectionTypes.hashCode() : 0);
        return result;
    }

    public List<AudioControllerItem> getControllers() {
        return mAudioControllersList;
    }

    public void setControllers(List<AudioControllerItem> audioControllersList) {
        this.mAudioControllersList = audioControllersList;
    }

    public List<AudioConnectionTypeEnum> getSupportedConnectionTypes() {
        return mSupportedConnectionTypes;
    }

    public void setSupportedConnectionTypes(List<AudioConnectionTypeEnum> supportedConnectionTypes) {
        this.mSupportedConnectionTypes = supportedConnectionTypes;
    }

    public GetAudioControllersResponse() {
    }

    /**
     * dashboardResponse is dereferenced and must not be null. The connection types start as an
     * empty list rather than null, so this instance never equals a default-constructed one whose
     * list is still null.
     */
    public GetAudioControllersResponse(GetDashboardResponse dashboardResponse) {
        mAudioControllersList = dashboardResponse.getAudioControllers();
        mSupportedConnectionTypes = new ArrayList<>();
    }
}
