/*
 * Renders a placeholder message bubble for a feed entry the feed cannot otherwise display, with an
 * error icon in the leading slot and a localized message as the body. isOutbound decides both
 * which side the bubble belongs to and which feed text color the message uses.
 */
package ui.telletix.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.attachment.MessageBubble
import app.color.resolveTintColorFor
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import app.theme.icons

/**
 * isOutbound is passed to MessageBubble as isLocal, so outbound placeholders sit with the user's
 * own messages.
 */
@Composable
fun UnknownEntry(isOutbound: Boolean) {

    // Resolved once and reused as the icon's content description and the visible text, so both
    // always show the same string.
    val tabContentDescription = stringResource(SmiStrings.smi_unknown_entry_message)

    // The entryId is a fixed constant, so every unknown entry hands MessageBubble the same id.
    MessageBubble(
        isLocal = isOutbound,
        entryId = "UNKNOWN_ENTRY",
        leadingContent = {
            Box(
                Modifier
                    .background(MaterialTheme.branding.feedColors.unknownEntryIconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The tint comes from the icon background color resolved against this same error
                // icon.
                Icon(
                    MaterialTheme.icons.error,
                    tabContentDescription,
                    modifier = Modifier.padding(Spacing.MediumSpacing.spacing12),
                    tint = MaterialTheme.branding.iconColors.iconBackground.resolveTintColorFor(MaterialTheme.icons.error)
                )
            }
        },
        content = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = tabContentDescription,
                    color = when (isOutbound) {
                        true -> MaterialTheme.branding.feedColors.outboundText
                        false -> MaterialTheme.branding.feedColors.inboundText
                    }
                )
            }
        }
    )
}
