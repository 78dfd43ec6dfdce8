/*
 * Carries a camera list together with its camera groups, reports itself eligible only when the
 * camera list is non-empty, and can be built from a dashboard response.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem
import app.devices.ui.DeviceKind
import eligibility.Eligible
import java.util.ArrayList

/**
 * Model to get the list of camera from the API call.
 */
@StabilityInferred(parameters = 0)
class GetCameraListResponse() :
    BaseCameraListResponse(),
    Eligible {
    var cameraGroupItems: List<CameraGroupItem> = ArrayList()

    override fun getCameraContext(): DeviceKind {
        return DeviceKind.CAMERA
    }

    /**
     * An empty cameraList makes the response ineligible even if cameraGroupItems has entries.
     */
    override fun isEligible(): Boolean {
        return cameraList.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // Equality first requires equal inherited state, then equal group lists; hashCode combines
        // the same two parts.
        if (!super.equals(other)) return false

        other as GetCameraListResponse

        if (cameraGroupItems != other.cameraGroupItems) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cameraGroupItems.hashCode()
        return result
    }

    constructor(dashboardResponse: GetDashboardResponse) : this() {
        setMwsBaseResponse(dashboardResponse.getMwsBaseResponse())
        cameraList = dashboardResponse.cameraList
        // A null group list from the dashboard becomes an empty list, so cameraGroupItems stays
        // non-null.
        cameraGroupItems = dashboardResponse.briteVio ?: emptyList()
    }
}
