package app.jobs

/**
 * List<*> leaves element types unchecked here; all lists are forwarded to the API unchanged.
 */
class DeviceAttributeStateRecentRequest(
    private val repository: DeviceRepository,
    private val deviceIds: List<*>,
    private val attributeKeys: List<*>,
    private val attributeValues: List<*>,
    private val attributeTypes: List<*>,
    private val timeRange: String
) {

    suspend operator fun invoke() =
        repository.api.getDeviceAttributeStateRecent(
            deviceIds,
            attributeKeys,
            attributeValues,
            attributeTypes,
            timeRange
        )
}
