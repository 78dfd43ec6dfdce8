package app.camera.install

/**
 * Overall installation state that toInstallationStatus derives from camera lists.
 */
internal enum class InstallationStatus {
    Installing,
    Failed,
    AdditionalSteps,
    Complete
}
