package app.overview.model

/**
 * Automation section data model.
 */
data class DeviceOverviewAutomation(
    val connectedRecorder: ConnectedRecorder?,
    val showSetupBrireVoNotification: Boolean,
    val showOnboardSchedule: Boolean,
    val showRecordingRules: Boolean
) {
    /**
     * Connected recorder data for the automation section.
     */
    data class ConnectedRecorder(
        val name: String
    )
}
