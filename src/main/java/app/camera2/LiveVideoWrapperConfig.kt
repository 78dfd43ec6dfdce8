/*
 * Immutable settings for a live video wrapper: layout, camera name and player kind.
 */
package app.camera2

data class LiveVideoWrapperConfig(
    val isCompact: Boolean,
    val cameraName: String,
    val isDoorbell: Boolean,
    val isMVTUComboPlayer: Boolean
)
