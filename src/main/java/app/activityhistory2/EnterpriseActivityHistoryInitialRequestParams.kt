/*
 * Pairs the shared parameters with the device time zone for the initial call.
 */
package app.activityhistory2

data class EnterpriseActivityHistoryInitialRequestParams(
    val baseRequestParams: BaseEnterpriseActivityHistoryRequestParams,
    val deviceTimeZone: String
)
