package actionbutton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * Wraps content for use in immersive mode.
 *
 * This class wraps the content for display in immersive mode,
 * providing the ImmersibleScreenScope with controls to toggle back to default mode.
 * Snackbar messages are ignored in this mode.
 *
 * @param content The content to be displayed, provides ImmersibleScreenScope
 *                with access to visibility state and toggle function
 * @param state The mutable state controlling visibility between modes
 */
internal class ToggleWrapper(
    private val content: @Composable ImmersibleScreenScope.() -> Unit,
    private val state: MutableState<Boolean>,
) {
    @Composable
    fun Content() {
        // In immersive mode this value is true, the opposite of what ToggleableContent passes in
        // default mode.
        val otherIsVisible = state.value
        // Snackbar requests are dropped here because no scaffold is shown.
        content(
            ImmersibleScreenScope(
                isInImmersiveMode = otherIsVisible,
                toggleMode = { toggle(state) },
                showSnackBar = { _ -> }
            )
        )
    }

    /**
     * From immersive mode this flip clears the flag, which closes the dialog.
     */
    private fun toggle(state: MutableState<Boolean>) {
        state.value = !state.value
    }
}
