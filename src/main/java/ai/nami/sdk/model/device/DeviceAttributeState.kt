/*
 * One device attribute record: endpoint, path, value, update time and deleted flag.
 */
package ai.nami.sdk.model.device

data class DeviceAttributeState(
    val uid: String?,
    val endpoint: Int,
    val path: String?,
    val value: String?,
    val updatedAt: String?,
    val isDeleted: Boolean,
)
