package app.attachment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.chat.DateFormatter
import app.color.resolveTintColorFor
import app.color.showIfVisible
import app.messaging.ui.SmiStrings
import app.theme.Spacing
import app.theme.branding
import app.theme.icons
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError

/**
 * Footer of an outbound message showing its status icon, status text and timestamp.
 *
 * @param status Outbound message status.
 * @param timestamp Timestamp in Epoch milliseconds.
 * @param shouldShowFooter flag to indicate whether footer content can be shown.
 * @param networkError the error associated with the outbound message.
 */
@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    networkError: NetworkError?,
    shouldShowFooter: Boolean = true,
) {
    val iconResources = statusResources(status, networkError)
    // The timestamp is formatted once so the visible text and the spoken description always match.
    val timestampText = DateFormatter.formatTime(timestamp)

    val modifier = Modifier
        .fillMaxWidth()
        .showIfVisible(shouldShowFooter) { Modifier.height(IntrinsicSize.Max) }
        .semantics {
            // Because the description is rebuilt from the current status text, every status change
            // alters it and triggers the live-region announcement.
            applyStatusDescription(
                iconResources.first,
                timestampText
            )
        }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.MediumSpacing.spacing4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusIcon(iconResources, status)
        FooterText(
            modifier = Modifier.weight(1f, fill = false),
            text = iconResources.first,
            status = status
        )
        FooterText(text = stringResource(id = SmiStrings.smi_misc_separator), status = status)
        FooterText(text = timestampText, status = status)
    }
}

/**
 * Applies a contentDescription combining the status and timestamp texts.
 * Sets it as a [LiveRegionMode.Assertive] so that TalkBack interrupts and announces the value upon change.
 * @param statusText Text representing the outbound message status.
 * @param timestampText Text representing the timestamp of the message.
 */
private fun SemanticsPropertyReceiver.applyStatusDescription(
    statusText: String,
    timestampText: String,
) {
    contentDescription = "$statusText - $timestampText"
    this.liveRegion = LiveRegionMode.Assertive
}

/**
 * Status icon used to show the current status of the outbound message.
 * @param iconResources Pair of status text and its icon.
 * @param status associated with the outbound message
 */
@Composable
private fun StatusIcon(
    iconResources: Pair<String, Painter>,
    status: ConversationEntryStatus
) {
    // Only Error gets the circular background and error tint. PreconditionFailedError shares the
    // error icon and text but keeps the subtle tint with no background.
    val modifier = if (status == ConversationEntryStatus.Error) {
        Modifier.background(statusColor(status), shape = CircleShape)
    } else {
        Modifier
    }
    val tintColor = if (status == ConversationEntryStatus.Error) {
        MaterialTheme.branding.errorColors.iconTint
    } else {
        MaterialTheme.branding.textColors.subtle
    }
    Icon(
        modifier = modifier.semantics {
            applyIconTestTag(iconResources)
        },
        painter = iconResources.second,
        contentDescription = null,
        tint = tintColor.resolveTintColorFor(iconResources.second)
    )
}

/**
 * Applies the TestTag associated with the currently displayed icon.
 * @param iconResource Pair of tag to Painter.
 */
private fun SemanticsPropertyReceiver.applyIconTestTag(iconResource: Pair<String, Painter>) {
    // The tag is the status text itself, so it varies with locale and with the network error.
    // Tests must match the resolved string.
    this.testTag = iconResource.first
}

/**
 * Text for the status texts on the outbound message.
 * @param modifier for the text
 * @param status associated with the outbound message
 * @param text to show
 */
@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus,
) {
    Text(
        text = text,
        modifier = modifier,
        color = statusColor(status),
        style = statusTextStyle(status),
        textAlign = TextAlign.Justify,
    )
}

/**
 * Text style depending on the Status of the outbound message.
 * @param status associated with the outbound message
 */
@Composable
private fun statusTextStyle(status: ConversationEntryStatus): TextStyle {
    val statusWeight = when (status) {
        // Only Error is bold. PreconditionFailedError stays Normal.
        ConversationEntryStatus.Error -> FontWeight.SemiBold
        else -> FontWeight.Normal
    }

    return MaterialTheme.typography.bodySmall.copy(fontWeight = statusWeight)
}

/**
 * Color based on the outbound status.
 * @param status Conversation Message status.
 */
@Composable
private fun statusColor(status: ConversationEntryStatus): Color =
    if (status == ConversationEntryStatus.Error) {
        // Like the weight, this color is chosen only for Error, so PreconditionFailedError text
        // uses the subtle color.
        MaterialTheme.colorScheme.error
    } else {
        MaterialTheme.branding.textColors.subtle
    }

/**
 * Pairs resources from various status types.
 * @param status for the text and icon.
 * @param networkError Optional exception provided for further information.
 * @return a pair of text and corresponding icon.
 */
@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    networkError: NetworkError?
): Pair<String, Painter> {
    return when (status) {
        ConversationEntryStatus.Error,
        ConversationEntryStatus.PreconditionFailedError -> errorResources(networkError)
        ConversationEntryStatus.Sending -> stringResource(id = SmiStrings.smi_delivery_status_sending) to MaterialTheme.icons.statusSending
        ConversationEntryStatus.Sent -> stringResource(id = SmiStrings.smi_delivery_status_sent) to MaterialTheme.icons.statusSent
        // Delivered reuses the Sent icon and differs only by its text.
        ConversationEntryStatus.Delivered -> stringResource(id = SmiStrings.smi_delivery_status_delivered) to MaterialTheme.icons.statusSent
        ConversationEntryStatus.Read -> stringResource(id = SmiStrings.smi_delivery_status_read) to MaterialTheme.icons.statusRead
    }
}

/**
 * Resources to apply when the status is [ConversationEntryStatus.Error] or
 * [ConversationEntryStatus.PreconditionFailedError],
 * used to pair various errors to their messages.
 *
 * @param networkError that contains error reasons.
 * @return Resources associated to the type of Network Error.
 */
@Composable
private fun errorResources(networkError: NetworkError?): Pair<String, Painter> {
    // A null or unlisted networkError falls back to the generic delivery error text.
    val status = when (networkError) {
        is NetworkError.FileSizeLimitError -> {
            // The limit and the unit string are joined with no space, so a fileSizeLimit of 10
            // becomes "10" immediately followed by the megabyte unit text.
            val sizeLimit = stringResource(SmiStrings.smi_file_size_megabyte)
            stringResource(
                id = SmiStrings.smi_file_size_exceeded,
                "${networkError.fileSizeLimit}$sizeLimit"
            )
        }
        is NetworkError.PreconditionFailedError -> {
            stringResource(SmiStrings.smi_delivery_status_error_unsupportedMediaType)
        }
        is NetworkError.UnsupportedFileTypeError -> {
            stringResource(SmiStrings.smi_file_format_unsupported)
        }
        is NetworkError.ExpectationFailedError -> {
            stringResource(SmiStrings.smi_delivery_status_error_additional_information_required)
        }
        else -> {
            stringResource(SmiStrings.smi_delivery_status_error)
        }
    }

    return status to MaterialTheme.icons.statusFailed
}
