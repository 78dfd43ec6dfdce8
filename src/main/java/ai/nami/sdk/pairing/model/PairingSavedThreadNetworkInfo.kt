/*
 * Holds a Thread network's name, PAN id and credentials dataset bytes, with Moshi generating its
 * JSON adapter.
 */
package ai.nami.sdk.pairing.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PairingSavedThreadNetworkInfo(
   val threadNetworkName: String,
   val threadNetworkPanId: Int,
   val threadNetworkCredentialsDataset: ByteArray
)
