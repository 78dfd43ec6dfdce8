/*
 * Renders a typing indicator as a single horizontal lazy row. ProgressIndicatorEntry chooses the
 * padding and the row's accessibility semantics, then hands the row scope to buildProgressRow,
 * which decides which items to add. If the entry is non-empty and either ellipses are allowed or
 * containsAgent is false, one item shows the animated indicator beside the status text. Otherwise
 * the row shows up to three sender avatars, an extra marker when there are more than three
 * senders, and a typing bubble.
 */
package ui.telletix.entry

import actionbutton.ParticipantAvatar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import app.attachment.AnimatedProgressIndicator
import app.color.containsAgent
import app.color.EMPTY_STRING
import app.color.accessibilityText
import app.color.progressIndicatorText
import app.messaging.ui.ConversationItem
import app.theme.Spacing
import app.theme.getBranding
import carousel.TelleTixBranding

/**
 * Shows the animated progress indicator next to the typing status text.
 */
@Composable
private fun ProgressIndicator(entry: ConversationItem.TypingIndicatorItem, branding: TelleTixBranding) {
    Row(
        modifier = Modifier.fillMaxWidth().testTag("PROGRESS_INDICATOR"),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnimatedProgressIndicator()
        val progressText = entry.progressIndicatorText
        Text(
            text = progressText,
            color = branding.progressIndicatorText,
            style = TextStyle.Default
        )
    }
}

/**
 * Makes the row a polite live region, so text changes are announced without interrupting speech.
 * The same text serves as both state and content description. A traversalIndex of Float.MAX_VALUE
 * orders the row after its siblings in accessibility traversal.
 */
private fun announceSemantics(text: String, semantics: SemanticsPropertyReceiver) {
    semantics.liveRegion = LiveRegionMode.Polite
    semantics.stateDescription = text
    semantics.contentDescription = text
    semantics.traversalIndex = Float.MAX_VALUE
}

/**
 * Composable responsible of handling rendering typing indicators
 * @param entry optional status to be displayed in the free form progress indicator output
 * @param allowEllipses when false and [entry] contains an agent, the participants' avatars are listed
 * followed by a typing animation; otherwise the status text is shown. Nothing is rendered for a
 * missing or empty entry.
 */
@Composable
fun ProgressIndicatorEntry(entry: ConversationItem.TypingIndicatorItem? = null, allowEllipses: Boolean = true) {
    val branding = MaterialTheme.getBranding().telleTixBranding
    // A null entry is announced with EMPTY_STRING.
    val statusText = entry?.accessibilityText ?: String.EMPTY_STRING

    // Non-empty entries get spacing4 vertical padding, while a null or empty entry keeps only the
    // hairline spacing1.
    val outerPadding = if (entry != null && entry.isNonEmpty) {
        Spacing.MediumSpacing.spacing4
    } else {
        Spacing.HairlineSpacing.spacing1
    }

    LazyRow(
        modifier = Modifier
            .clearAndSetSemantics { announceSemantics(statusText, this) }
            .fillMaxWidth()
            .padding(vertical = outerPadding),
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4),
        verticalAlignment = Alignment.Bottom
    ) {
        buildProgressRow(entry, allowEllipses, branding, this)
    }
}

private fun buildProgressRow(
    entry: ConversationItem.TypingIndicatorItem?,
    allowEllipses: Boolean,
    branding: TelleTixBranding,
    scope: LazyListScope
) {
    // A null or empty entry adds no items, leaving an empty row that still holds the padding and
    // semantics.
    if (entry != null && entry.isNonEmpty) {
        // The avatar layout is used only when ellipses are disallowed and the entry contains an
        // agent.
        if (allowEllipses || !entry.containsAgent()) {
            scope.item {
                ProgressIndicator(entry, branding)
            }
        } else {
            val senders = entry.senders
            // Caps the avatars at three. Five senders produce 3 avatar items, and two senders
            // produce 2.
            val maxAvatars = senders.size.coerceIn(0, 3)

            scope.items(maxAvatars) { index ->
                val sender = senders.getOrNull(index)
                // A null sender at that index leaves its item empty.
                if (sender != null) {
                    ParticipantAvatar(sender.displayName.orEmpty(), sender.roleType)
                }
            }

            // With more than three senders, for example five, one marker item follows the three
            // avatars.
            if (senders.size > 3) {
                scope.item(content = ProgressIndicatorEntrySingletons.itemSpacerLambda)
            }

            // The typing bubble is always the last item in the avatar layout.
            scope.item(content = ProgressIndicatorEntrySingletons.typingIndicatorLambda)
        }
    }
}
