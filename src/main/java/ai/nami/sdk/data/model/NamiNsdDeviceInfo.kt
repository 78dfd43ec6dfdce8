/*
 * Holds a device's urn, host and port; each defaults to empty or zero.
 */
package ai.nami.sdk.data.model

data class NamiNsdDeviceInfo(
    val deviceUrn: String = "",
    val deviceHost: String = "",
    val devicePort: Int = 0,
)
