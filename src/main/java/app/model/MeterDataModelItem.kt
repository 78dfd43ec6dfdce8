/*
 * Mutable record pairing a device id (default -1) with its usage items.
 */
package app.model

data class MeterDataModelItem(
    var deviceId: Int = -1,
    var meterUsageData: List<MeterUsageDataItem> = emptyList(),
)
