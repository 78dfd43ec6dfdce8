/*
 * Holds the starting camera name and the callbacks the row calls on a valid edit, on done, and on
 * an error.
 */
package videosettings.cameraname

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal data class SetCameraNameItem(
    val initialCameraName: String,
    val onCameraNameChanged: (String) -> Unit,
    val onDoneAction: () -> Unit,
    val onError: () -> Unit
)
