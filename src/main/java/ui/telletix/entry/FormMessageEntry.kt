package ui.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.attachment.MessageBubble
import app.color.resolveTintColorFor
import app.theme.Spacing
import app.theme.branding
import app.theme.icons

/**
 * Composable function to display a form message entry within a conversation.
 *
 * @param entryId The unique identifier for the form message entry.
 * @param title The title or content of the form message.
 * @param selected Whether the form entry is shown with the selected colors.
 */
@Composable
fun FormMessageEntry(
    entryId: String,
    title: String,
    selected: Boolean,
) {
    // Selected and unselected backgrounds both come from the accent palette.
    val formFillBackgroundColor =
        if (selected) {
            MaterialTheme.branding.accentColors.selectedContainer
        } else {
            MaterialTheme.branding.accentColors.unselectedContainer
        }
    // The unselected foreground comes from the content palette, not the accent palette, unlike the
    // selected one.
    val formContentColor =
        if (selected) {
            MaterialTheme.branding.accentColors.onSelectedContainer
        } else {
            MaterialTheme.branding.contentColors.onUnselectedContainer
        }
    // Form entries are always drawn as inbound bubbles, whatever the selection state.
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        leadingContent = {
            Box(
                modifier =
                    Modifier
                        .background(formFillBackgroundColor)
                        .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                // The icon has no content description, so accessibility services skip it; the
                // footer title carries the readable text.
                Icon(
                    painter = MaterialTheme.icons.form,
                    contentDescription = null,
                    modifier = Modifier.padding(Spacing.MediumSpacing.spacing12),
                    tint =
                        formContentColor.resolveTintColorFor(MaterialTheme.icons.form),
                )
            }
        },
        content = {
            Text(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
            )
        },
    )
}
