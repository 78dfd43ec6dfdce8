package ui.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.attachment.MessageBubble
import app.color.resolveTintColorFor
import app.theme.Spacing
import app.theme.branding
import app.theme.icons

/**
 * A web view message in the feed: an inbound bubble with the web view's title and a forward arrow.
 * The row around it opens [webViewUrl] when tapped; without an address the entry still shows its title.
 */
@Composable
fun webViewEntry(
    entryId: String,
    conversationItemId: String,
    webViewUrl: String?,
) {
    MessageBubble(
        modifier = Modifier.semantics { contentDescription = webViewUrl ?: conversationItemId },
        isLocal = false,
        entryId = entryId,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = conversationItemId, style = MaterialTheme.typography.bodyMedium)
            Icon(
                painter = MaterialTheme.icons.chevronEnd,
                contentDescription = null,
                modifier = Modifier.size(Spacing.LargeSpacing.spacing20),
                tint = MaterialTheme.branding.colors.link.resolveTintColorFor(MaterialTheme.icons.chevronEnd),
            )
        }
    }
}
