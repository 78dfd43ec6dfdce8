/*
 * Parses a JSON reply's pin_credentials array via Moshi; a missing key gives an empty list.
 */
package ai.nami.sdk.data.model.pin_credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPlacePinCredentialResponse(
    @Json(name = "pin_credentials")
    val pinCredentials: List<RemotePlacePinCredential> = listOf(),
)
