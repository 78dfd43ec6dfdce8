package ai.nami.sdk_ui_extensions.models

import com.squareup.moshi.JsonClass

/**
 * A kit's category as the template sends it; every property defaults to null, so absent JSON keys
 * yield null.
 */
@JsonClass(generateAdapter = true)
data class KitCategoryData(
    val firstInZone: Boolean? = null,
    val includedDevices: List<KitDeviceData>? = null,
    val kitId: Int? = null,
    val name: String? = null,
    val pairedDevices: List<String>? = null
)
