/*
 * A list of attribute states with a total, page size and cursor.
 */
package ai.nami.sdk.model.device

data class DeviceAttributeStateResponse(
    val deviceAttributeStates: List<DeviceAttributeState>,
    val total: Int,
    val pageSize: Int,
    val cursor: String?
)
