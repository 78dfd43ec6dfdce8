/*
 * Forwards a history query to deviceApi, passing all seven arguments in the same order with no
 * checks or defaults.
 */
package app.jobs

/**
 * A null startTime or endTime reaches deviceApi as null, and sortDirection is passed on as a raw
 * string.
 */
suspend fun DeviceRepository.getDeviceAttributeStateHistory(
    deviceIds: List<Int>,
    controllerTypes: List<Int>,
    attributeKey: List<Int>,
    attributeStateKeys: List<ULong>,
    startTime: Long?,
    endTime: Long?,
    sortDirection: String
) = deviceApi.getDeviceAttributeStateHistory(
    deviceIds,
    controllerTypes,
    attributeKey,
    attributeStateKeys,
    startTime,
    endTime,
    sortDirection
)
