/*
 * JSON model holding one certificate string, which is empty when not given.
 */
package ai.nami.sdk.pairing.data.model.datarequest

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class DevicePairingChallengeRequest(
    val certificate: String = "",
)
