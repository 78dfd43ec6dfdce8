/*
 * Describes a device model; Device reads its optional productId for connectivity checks.
 */
package ai.nami.sdk.model

data class DeviceModel(
    val id: Int,
    val productLabel: String? = null,
    val productId: Int? = null,
    val codeName: String? = null,
)
