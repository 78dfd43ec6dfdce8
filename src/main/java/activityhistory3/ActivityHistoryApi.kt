/*
 * Declares the suspending calls a caller uses to load activity history: a group's time zones, an
 * initial and an additional enterprise history request, and two forms of categorized activity
 * filters. Because it extends CameraSelectionCallbacks, any implementation must also supply those
 * callbacks. Only the V2 filter call returns its response wrapped in CoroutineResponse; the others
 * return the bare response type.
 */
package activityhistory3

import androidx.annotation.WorkerThread
import app.activityhistory2.BaseEnterpriseActivityHistoryRequestParams
import app.activityhistory2.EnterpriseActivityHistoryInitialRequestParams
import app.activityhistory4.CameraSelectionCallbacks
import app.webservice.coroutine.CoroutineResponse
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryAdditionalResponse
import com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.webservices.GetEnterpriseActivityHistoryResponse
import com.lorvirio.alarmmobile.android.webservice.response.GetSystemGroupTimeZonesResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.GetCategorizedActivityFiltersResponse
import com.lorvirio.alarmmobile.model.activityhistory.webservices.response.GetCategorizedActivityFiltersV2Response

interface ActivityHistoryApi : CameraSelectionCallbacks {
    /**
     * The device time zone string is part of the request, so the response can depend on the
     * caller's zone as well as on the group id.
     */
    suspend fun getSystemGroupTimeZones(
        groupId: Int,
        deviceTimeZone: String
    ): GetSystemGroupTimeZonesResponse

    suspend fun getEnterpriseActivityHistory(
        params: EnterpriseActivityHistoryInitialRequestParams
    ): GetEnterpriseActivityHistoryResponse

    suspend fun getEnterpriseActivityHistoryAdditional(
        params: BaseEnterpriseActivityHistoryRequestParams
    ): GetEnterpriseActivityHistoryAdditionalResponse

    suspend fun getCategorizedActivityFilters(): GetCategorizedActivityFiltersResponse

    /**
     * Callers are expected to run this off the main thread, and they get a CoroutineResponse
     * wrapper to unpack instead of the response itself.
     */
    @WorkerThread
    suspend fun getCategorizedActivityFiltersV2(): CoroutineResponse<GetCategorizedActivityFiltersV2Response>
}
