/*
 * Pairs a device's numeric uid with its urn; both fields have defaults, so it can be built without
 * arguments.
 */
package ai.nami.sdk.model.update_wifi

data class WifiCredentialsHoldingDeviceData(
    val uid: Long = 0L,
    val urn: String = ""
)
