/*
 * Describes a device by URN and name, with optional port, IP, place id and params;
 * isOpenInfoScreenFirst defaults to true.
 */
package ai.nami.sdk.routing.common

import androidx.annotation.Keep

@Keep
data class NamiPositioningInput(
    val deviceUrn: String,
    val deviceName: String,
    val devicePort: Int? = null,
    val deviceIp: String? = null,
    val placeId: Int? = null,
    val isOpenInfoScreenFirst: Boolean = true,
    val params: Map<String, String>? = null
)
