/*
 * Activation reply pairing authentication data with a place; either part may decode as null.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ActiveSessionRemote(
    val authentication: AuthenticationRemote?,
    val place: PlaceRemote?
)
