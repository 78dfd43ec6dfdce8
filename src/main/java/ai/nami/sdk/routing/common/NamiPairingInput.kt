package ai.nami.sdk.routing.common

import ai.nami.sdk.model.DeviceCategory
import androidx.annotation.Keep

/**
 * Kept through code shrinking so field names survive. The room id may be numeric or a UID;
 * isRoomUID tells them apart.
 */
@Keep
data class NamiPairingInput(
    val roomId: String,
    val parameters: Map<String, String>? = null,
    val deviceCategory: DeviceCategory? = null,
    val placeId: Int? = null,
    val zoneId: Int? = null,
    val zoneName: String? = null,
    val language: String = "",
    val countryCode: String? = null
) {
    // A room id that does not parse as a number is a UID
    fun isRoomUID() = roomId.toIntOrNull() == null
}
