/*
 * Moshi maps id and name from JSON keys of the same names, using defaults when absent.
 */
package ai.nami.sdk.data.model.pin_credentials

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemotePlacePinCredential(
    val id: Int = 0,
    val name: String = "",
)
