/*
 * Shows a full-screen panel with a centered markdown message above a close button, or dismisses
 * itself at once when the message is null.
 */
package fallback.message

import actionbutton.ActionButton
import actionbutton.ViewComponentsLocal
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.ui.markdown.DefaultMarkdownRoot

@Composable
public fun FallbackMessageDialog(
	modifier: Modifier = Modifier,
	message: String?,
	onDismiss: () -> Unit,
	colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
	// Nothing to show: dismiss right away
	if (null == message) {
		// This runs during composition, so it fires again on every recomposition while the message
		// stays null.
		onDismiss()
		return
	}
	Column(
		modifier = modifier
			.background(colors.containerColor)
			.padding(Spacing.MediumSpacing.spacing16)
			.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally,
	){
		// The weight makes this box take all height the button leaves free, so the button sits at
		// the bottom and the text centers in the rest.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f),
			contentAlignment = Alignment.Center
		) {
			ViewComponentsLocal.current.MarkdownContentView(message) {
				val defaultTextStyle = FallbackMessageDefaults.defaultTextStyle()
				// The default style gets the content color and centered alignment, and the
				// markdown text below inherits it.
				CompositionLocalProvider(
					LocalTextStyle provides defaultTextStyle.copy(
						color = colors.contentColor,
						textAlign = TextAlign.Center
					)
				) {
					DefaultMarkdownRoot(content = message)
				}
			}
		}
		// Tapping the button calls the same onDismiss callback as the null-message path.
		ActionButton(
			text = stringResource(SmiStrings.smi_fallback_message_close_button),
			colors = colors.leaveButtonColors,
			textStyle = FallbackMessageDefaults.defaultTextStyle(),
			onClick = onDismiss
		)
	}
}
