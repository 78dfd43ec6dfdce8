/*
 * Builds the three request objects that ActivityHistoryRepository sends, each by passing its
 * arguments straight to the request's constructor with no checks or defaults. It holds no state,
 * so any instance gives the same results, and a different one can be passed to the repository's
 * constructor.
 */
package activityhistory3

import app.activityhistory2.ActivityHistoryRequest
import app.activityhistory2.AdditionalActivityHistoryRequest
import app.activityhistory2.BaseEnterpriseActivityHistoryRequestParams
import app.activityhistory2.EnterpriseActivityHistoryInitialRequestParams
import notification.request.GetSystemGroupTimeZonesRequest

/** Creates several requests necessary to load activity history. */
class ActivityHistoryRequestFactory {
    fun createTimeZonesRequest(
        groupId: Int,
        deviceTimezone: String
    ): GetSystemGroupTimeZonesRequest =
        GetSystemGroupTimeZonesRequest(groupId, deviceTimezone)

    /**
     * Internal, so only code in this module can build the additional history request; the same
     * applies to the history request below.
     */
    internal fun createAdditionalHistoryRequest(
        params: BaseEnterpriseActivityHistoryRequestParams
    ): AdditionalActivityHistoryRequest = AdditionalActivityHistoryRequest(params)

    internal fun createHistoryRequest(params: EnterpriseActivityHistoryInitialRequestParams): ActivityHistoryRequest =
        ActivityHistoryRequest(params)
}
