/*
 * Session payload holding optional authentication and optional place data.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ActiveSessionRemote constructor(
    val authentication: AuthenticationRemote?,
    val place: PlaceRemote?
)
