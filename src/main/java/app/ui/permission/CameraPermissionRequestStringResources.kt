/*
 * Holds string resource IDs for a camera permission dialog, with default settings and close
 * labels.
 */
package app.ui.permission

import app.resources.R

data class CameraPermissionRequestStringResources(
    val dialogMessageStringResId: Int,
    val dialogPositiveStringResId: Int,
    val dialogGoToSettingsStringResId: Int = R.string.go_to_settings,
    val dialogNegativeStringResId: Int = R.string.close,
)
