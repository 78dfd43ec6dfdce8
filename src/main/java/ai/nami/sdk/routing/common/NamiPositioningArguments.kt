/*
 * Carries a device URN and a required place id, with optional port and host.
 */
package ai.nami.sdk.routing.common

import androidx.annotation.Keep

@Keep
data class NamiPositioningArguments(
    val deviceUrn: String,
    val devicePort: Int? = null,
    val deviceHost: String? = null,
    val placeId: Int
)
