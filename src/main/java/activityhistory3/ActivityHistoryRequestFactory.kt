package activityhistory3

import app.activityhistory2.ActivityHistoryRequest
import app.activityhistory2.AdditionalActivityHistoryRequest
import app.activityhistory2.BaseActivityHistoryRequestParams
import app.activityhistory2.InitialActivityHistoryRequestParams
import notification.request.GetSystemGroupTimeZonesRequest

/** Creates several requests necessary to load activity history. */
class ActivityHistoryRequestFactory {
    /**
     * Each method only wraps a constructor. Because the repository takes the factory as a
     * parameter, the request creation can be swapped out.
     */
    fun createTimeZonesRequest(
        groupId: Int,
        deviceTimezone: String
    ): GetSystemGroupTimeZonesRequest =
        GetSystemGroupTimeZonesRequest(groupId, deviceTimezone)

    fun createAdditionalHistoryRequest(
        params: BaseActivityHistoryRequestParams
    ): AdditionalActivityHistoryRequest = AdditionalActivityHistoryRequest(params)

    fun createHistoryRequest(params: InitialActivityHistoryRequestParams): ActivityHistoryRequest =
        ActivityHistoryRequest(params)
}
