package app.camera.install

/**
 * Pairs header installation status with footer data; defaults to Installing.
 */
internal data class ConfigureCameraViewData(
    val header: InstallationStatus = InstallationStatus.Installing,
    val footer: ConfigureCameraFooterViewData = ConfigureCameraFooterViewData()
)
