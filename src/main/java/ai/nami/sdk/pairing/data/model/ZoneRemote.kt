/*
 * Holds one zone and its rooms from JSON, each field null when absent.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ZoneRemote(
    val urn: String?,
    val id: Int?,
    val name: String?,
    val rooms: List<RoomRemote>?
)
