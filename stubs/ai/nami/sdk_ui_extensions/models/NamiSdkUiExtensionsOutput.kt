// Stand-in for the device vendor's UI extensions SDK (no registry serves it): what a template
// flow hands back (the chosen place, zone and room, and the device type), as NamiVariableStore
// builds it.
package ai.nami.sdk_ui_extensions.models

data class NamiSdkUiExtensionsOutput(
    val placeId: Int,
    val zoneId: Int?,
    val roomId: Int?,
    val roomName: String?,
    val zoneName: String?,
    val deviceType: String?,
)
