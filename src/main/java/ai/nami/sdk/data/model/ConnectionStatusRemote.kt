/*
 * Holds the connection flag read from the is_connected key, false when the key is absent.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectionStatusRemote(
    @Json(name = "is_connected") val isConnected: Boolean? = false,
)
