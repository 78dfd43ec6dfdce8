/*
 * Wraps a recent attribute-state query as a callable. Invoke passes the stored ids, attribute
 * lists and time range to the repository's device API and returns its result.
 */
package app.jobs

/**
 * All lists are forwarded to the API unchanged.
 */
class DeviceAttributeStateRecentRequest(
    private val repository: DeviceRepository,
    private val deviceIds: List<Int>,
    private val attributeKeys: List<Int>,
    private val attributeValues: List<Int>,
    private val attributeTypes: List<ULong>,
    private val timeRange: String
) {

    suspend operator fun invoke() =
        repository.deviceApi.getDeviceAttributeStateRecent(
            deviceIds,
            attributeKeys,
            attributeValues,
            attributeTypes,
            timeRange
        )
}
