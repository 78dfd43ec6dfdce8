/*
 * Wraps the update sessions listed under the JSON key wi_fi_credential_update_sessions; a missing
 * key yields an empty list.
 */
package ai.nami.sdk.data.model.update_wifi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiCredentialsUpdatedSessions(
    @Json(name = "wi_fi_credential_update_sessions") val wifiCredentialsUpdatedSessions: List<WifiCredentialsUpdatedSession> = emptyList()
)
