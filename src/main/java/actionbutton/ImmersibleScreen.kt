package actionbutton

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.color.hideSystemBars
import app.color.subtleClickable
import app.theme.icons

/**
 * A screen that displays content in a default mode and can switch to an immersive mode.
 *
 * This composable provides a default screen layout with a title and back button. When clicked,
 * it can transition to an immersive mode where content fills the entire screen.
 *
 * @param modifier The modifier to be applied to the underlying composables
 * @param titleRes The string resource ID for the screen title
 * @param onClose Callback to execute when the back button is pressed
 * @param content The content to be displayed in both default and immersive modes,
 *                provides ImmersibleScreenScope for additional controls
 * @param initialVisible Whether the screen should start in immersive mode (default false)
 */
@Composable
fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    titleRes: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScreenScope.() -> Unit,
    initialVisible: Boolean = false
) {
    // The flag is true in immersive mode. Keying remember on initialVisible resets the mode
    // whenever the caller passes a different initial value, discarding any toggle made since then.
    val state = remember(initialVisible) { mutableStateOf(initialVisible) }
    // Both AnimatedVisibility blocks read the same flag with opposite sense, so only one is
    // visible at rest; during a switch both are composed while one fades out and the other fades
    // in.
    AnimatedVisibility(
        visible = !state.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A click anywhere in the default layout enters immersive mode; onClose is wired only to
        // the back button, never to this click.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(titleRes),
            onClick = { state.value = true },
            onBack = onClose,
            content = { showSnackBar -> ToggleableContent(content, state).Content(showSnackBar) }
        )
    }
    // The dialog is composed only while the flag is true or its fade-out is still running.
    AnimatedVisibility(
        visible = state.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // A dismiss request such as a back press, and a tap on the content, both end in onDismiss,
        // which clears the flag and brings back the default screen.
        ImmersiveDialog(
            modifier = modifier,
            onDismiss = { state.value = false },
            content = { ToggleWrapper(content, state).Content() }
        )
    }
}

/**
 * Creates a default screen with a title bar and content area.
 *
 * This private composable sets up the basic screen structure with a title, back navigation,
 * and vertically-oriented content area. It acts as the foundation for the ImmersibleScreen
 * in its default (non-immersive) state.
 *
 * @param modifier The modifier to be applied to the screen layout
 * @param title The text to display in the screen's title bar
 * @param onClick The callback to execute when the screen content is clicked
 * @param onBack The callback to execute when the back button is pressed
 * @param content The composable content to display in the screen,
 *               which happens to receive a lambda for showing snackbar messages
 */
@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onBack: () -> Unit,
    content: @Composable ((String) -> Unit) -> Unit
) {
    ScaffoldWithTitle(
        title = title,
        onBack = onBack,
        painter = MaterialTheme.icons.arrowBack,
        content = { showSnackBar ->
            Column(
                modifier = modifier
                    .subtleClickable(onClick)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content receives the scaffold's snackbar launcher here; in immersive mode it
                // gets a no-op launcher instead.
                content(showSnackBar)
            }
        }
    )
}

/**
 * Creates an immersive dialog that fills the entire screen.
 *
 * This private composable creates a fullscreen dialog and hides the system bars of its window.
 * Clicking the content dismisses the dialog.
 *
 * @param modifier The modifier to be applied to the dialog content
 * @param onDismiss The callback to execute when the dialog is dismissed
 * @param content The content to display in the immersive dialog
 */
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            // usePlatformDefaultWidth = false makes it take full width
            usePlatformDefaultWidth = false,
            // decorFitsSystemWindows = false allows the dialog content to go edge-to-edge
            decorFitsSystemWindows = false
        )
    ) {
        // Get the view of the dialog's window
        val dialogWindow = LocalView.current

        // Hide the status and navigation bars of the dialog's window.
        dialogWindow.hideSystemBars()

        // The Box fills the entire space provided by the dialog, which is now full screen
        Box(
            modifier = modifier
                // Use fillMaxSize() - now covering the entire screen
                .fillMaxSize()
                .subtleClickable(onDismiss),
            // Align content to the top start
            contentAlignment = Alignment.TopStart
        ) {
            // Taps that the content does not consume reach the enclosing Box and dismiss the
            // dialog.
            content()
        }
    }
}
