/*
 * Records one updated device with the user who updated it, the update time as text and a session
 * id.
 */
package ai.nami.sdk.model.update_wifi

data class WifiCredentialsUpdatedDeviceData(
    val uid: Long = 0L,
    val urn: String = "",
    val updatedBy: WifiCredentialsUpdatedByUserData = WifiCredentialsUpdatedByUserData(),
    val updatedAt: String = "",
    val sessionId: Int = 0
)
