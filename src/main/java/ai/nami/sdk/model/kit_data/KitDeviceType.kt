/*
 * Holds a device type's name and localized name, both optional.
 */
package ai.nami.sdk.model.kit_data

data class KitDeviceType(
    val localizedName: String? = null,
    val name: String? = null
)
