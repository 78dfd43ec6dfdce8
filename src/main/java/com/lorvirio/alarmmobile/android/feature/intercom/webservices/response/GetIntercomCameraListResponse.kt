/*
 * Wraps the camera list for intercom screens; the dashboard constructor takes the dashboard's
 * cameras and turns a null list into an empty one.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.webservices.response

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

data class GetIntercomCameraListResponse(
    var intercomCameraList: List<CameraListItem> = emptyList()
) : BaseMwsResponse() {
    constructor(dashboardResponse: GetDashboardResponse): this(dashboardResponse.cameras ?: emptyList())

}
