/*
 * Immutable receiver scope carrying the immersive-mode flag plus callbacks to toggle it and show a
 * snackbar.
 */
package actionbutton

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable

@LayoutScopeMarker
@Immutable
data class ImmersibleScreenScope(
    val isInImmersiveMode: Boolean,
    val toggleMode: () -> Unit,
    val showSnackBar: (String) -> Unit
)
