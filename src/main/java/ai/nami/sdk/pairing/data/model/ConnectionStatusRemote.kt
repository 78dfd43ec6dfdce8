/*
 * Holds the connection flag from the "is_connected" JSON key, false when the key is absent.
 */
package ai.nami.sdk.pairing.data.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ConnectionStatusRemote(
    @Json(name = "is_connected")
    val isConnected: Boolean? = false,
)
