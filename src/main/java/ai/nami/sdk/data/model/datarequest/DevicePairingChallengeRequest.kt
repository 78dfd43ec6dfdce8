/*
 * Request body carrying one certificate string, empty when not supplied.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicePairingChallengeRequest(val certificate: String = "")
