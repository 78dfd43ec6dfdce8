package app.overview.model

/**
 * Visibility flags for the device overview settings.
 */
data class DeviceOverviewSettings(
    val showVideo: Boolean,
    val showNetwork: Boolean,
    val showAudio: Boolean,
    val showPrivacyShutter: Boolean,
    val showLights: Boolean,
    val showAlerts: Boolean
)
