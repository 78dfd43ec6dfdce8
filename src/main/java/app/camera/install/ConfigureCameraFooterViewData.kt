/*
 * Footer state; @JvmOverloads lets Java callers omit either defaulted flag.
 */
package app.camera.install

data class ConfigureCameraFooterViewData @JvmOverloads constructor(
    val isEnabled: Boolean = false,
    val canInstallAnotherDevice: Boolean = true,
)
