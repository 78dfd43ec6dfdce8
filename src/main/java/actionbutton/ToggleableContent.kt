package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Handles the toggling of content visibility in default mode.
 *
 * This class provides the content with the current state and the necessary callbacks
 * to switch between default and immersive modes.
 *
 * @param content The content to be displayed, provides ImmersibleScreenScope
 *                with access to visibility state and toggle function
 * @param state The mutable state controlling visibility between modes
 */
internal class ToggleableContent(
    private val content: @Composable ImmersibleScreenScope.() -> Unit,
    private val state: MutableState<Boolean>,
) {
    @Composable
    fun Content(snackBarLauncher: (String) -> Unit) {
        // Reading the flag inside this composable makes the scope recompose when the mode changes.
        // In default mode this value is false.
        val isVisible = state.value
        content(
            ImmersibleScreenScope(
                isInImmersiveMode = isVisible,
                toggleMode = { toggle(state) },
                showSnackBar = snackBarLauncher
            )
        )
    }

    /**
     * Flipping rather than setting true means the same callback leaves whichever mode is current.
     */
    private fun toggle(state: MutableState<Boolean>) {
        state.value = !state.value
    }
}
