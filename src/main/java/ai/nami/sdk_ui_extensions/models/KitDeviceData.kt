/*
 * Holds a device's name and localized name, both optional, for JSON conversion.
 */
package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KitDeviceData(val localizedName: String? = null, val name: String? = null)
