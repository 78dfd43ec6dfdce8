/*
 * Draws a date break or a pre-chat receipt as a full-width clickable row and sends taps to a
 * navigation callback. SyntheticEntryContainer gives RenderEntryType a wrapper that builds the
 * row. RenderEntryType picks the inner content by entry type and passes it to that wrapper, so a
 * row is built only for those two types. Taps go through navigateTo. Any other entry type draws
 * nothing and is logged at INFO.
 */
package telletix.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.messaging.ui.SmiStrings
import app.theme.branding
import app.theme.icons
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import ui.telletix.entry.DateBreakEntry
import app.messaging.ui.ConversationItem
import app.theme.Spacing.MediumSpacing
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Shared by the whole file; only RenderEntryType uses it, to record entries it cannot draw.
 */
private val logger = Logger.getLogger("SyntheticEntryContainer")

@Composable
internal fun SyntheticEntryContainer(
    entry: ConversationItem,
    onNavigate: (TelleTixDestination) -> Unit
) {
    // The wrapper runs only for supported types, so other entries get no row, no click handler and
    // no padding. remember keeps the same interaction source across recompositions.
    RenderEntryType(entry) { content ->
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null turns off tap feedback, so a date break row is clickable but shows
        // nothing and does nothing when tapped. Children are bottom-aligned, spaced by spacing8
        // and centered as a group.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { navigateTo(entry, onNavigate) }
                )
                .fillMaxWidth()
                .padding(vertical = MediumSpacing.spacing8),
            horizontalArrangement = Arrangement.spacedBy(MediumSpacing.spacing8, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom
        ) {
            // For a receipt, this places the icon and the title side by side as two children of
            // the row.
            content()
        }
    }
}

@Composable
private fun RenderEntryType(
    entry: ConversationItem,
    renderContent: @Composable (@Composable () -> Unit) -> Unit,
) {
    // The else branch catches every other ConversationItem and logs instead of drawing; the log
    // line is written again on each recomposition of such an entry.
    when (entry) {
        is ConversationItem.DorveNoReceiptItem -> renderContent {
            // Takes no data from the entry, so every receipt looks the same.
            DorvenoReceiptEntry()
        }

        is ConversationItem.DateBreakItem -> renderContent {
            // Only the entry's timestamp is passed on.
            DateBreakEntry(entry.timestamp)
        }

        else -> logger.log(Level.INFO, "Can not render incompatible entry of type: ${entry.contentType}")
    }
}

// Only pre-chat receipts lead somewhere; clicks on other entries are ignored.
private fun navigateTo(
    entry: ConversationItem,
    onNavigate: (TelleTixDestination) -> Unit
) {
    // A receipt opens the DorveNo destination in SubmissionReceipt mode; date breaks fall into the
    // empty else branch.
    when (entry) {
        is ConversationItem.DorveNoReceiptItem -> onNavigate(
            TelleTixDestination.DorveNo(TelleTixDestination.DorveNo.DorveNoMode.SubmissionReceipt)
        )

        else -> {}
    }
}

/** The submitted pre-chat form in the feed: its icon and the review title; a tap opens the submitted form. */
@Composable
private fun DorvenoReceiptEntry() {
    // The icon has no content description, so screen readers announce only the title; it uses the
    // same tint as the title.
    Icon(
        painter = MaterialTheme.icons.dorveNoCard,
        contentDescription = null,
        modifier = Modifier.size(MediumSpacing.spacing16),
        tint = MaterialTheme.branding.palette.systemMessageText,
    )
    Text(
        text = stringResource(SmiStrings.smi_pre_chat_submission_review_title),
        color = MaterialTheme.branding.palette.systemMessageText,
        style = MaterialTheme.typography.bodySmall,
    )
}
