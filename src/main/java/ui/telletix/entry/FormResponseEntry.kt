package ui.telletix.entry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

import app.attachment.MessageBubble
import app.color.getText2
import app.color.messageContent
import app.color.resolveTintColorFor
import app.theme.Spacing
import app.theme.branding
import app.theme.icons

/**
 * Picks the leading status indicator from the entry's message content. An entry that still carries
 * the submitted inputs shows a spinner, or the error icon if its send status is Error. An entry
 * that carries a result shows a check for records or the error icon for an error result.
 */
@Composable
private fun ResultIcon(data: ConversationEntry) {
    when (val responseFormat = data.messageContent) {
        // Response pending, show icon corresponding to status
        is FormResponseFormat.InputsFormResponseFormat -> {
            // Any status other than Error keeps the spinner until the entry's content becomes the
            // result format.
            when (data.status) {
                ConversationEntryStatus.Error -> FormError()
                else -> FormLoading()
            }
        }
        // Response received, show icon corresponding to result
        is FormResponseFormat.ResultFormResponseFormat -> {
            when (responseFormat.result) {
                is FormResult.FormErrorResult -> FormError()
                is FormResult.FormRecordsResult -> FormSuccess()
            }
        }
        // Unknown response
        else -> FormError()
    }
}

/**
 * Public entry point. It draws nothing at all when the entry yields no primary text, so a
 * text-less form response produces no bubble instead of an empty one.
 */
@Composable
fun FormResponseEntry(
    entryId: String,
    entry: ConversationEntry
) {
    // Both getText2() and its primaryText may be null; either null skips the bubble.
    val text = entry.getText2()?.primaryText
    if (text != null) {
        // The trailing lambda defers ResultIcon so it is composed inside the bubble's leading slot
        // rather than here.
        FormResponseEntry(
            entryId,
            text
        ) { ResultIcon(entry) }
    }
}

@Composable
private fun FormResponseEntry(
    entryId: String,
    text: String,
    content: @Composable () -> Unit
) {
    // isLocal is always true, so every form response is drawn as a local message bubble.
    MessageBubble(
        entryId = entryId,
        isLocal = true,
        leadingContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(start = Spacing.MediumSpacing.spacing12),
                contentAlignment = Alignment.Center
            ) {
                // The Box fills the bubble's height and centres its child, so the indicator stays
                // vertically centred beside text of any length.
                content()
            }
        },
        content = {
            Text(
                text = text,
                color = MaterialTheme.branding.textColors.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    )
}

@Composable
private fun FormSuccess() {
    FormResponseIcon(
        MaterialTheme.icons.check
    )
}

/**
 * Only the error icon overrides the tint; the success icon keeps FormResponseIcon's neutral
 * default.
 */
@Composable
private fun FormError() {
    FormResponseIcon(
        MaterialTheme.icons.error,
        tint = MaterialTheme.branding.iconColors.error
    )
}

/**
 * The spinner uses the same spacing24 size as the icons, so the leading slot keeps its size when
 * loading turns into a result.
 */
@Composable
private fun FormLoading() {
    CircularProgressIndicator(
        modifier = Modifier.size(Spacing.LargeSpacing.spacing24),
        color = MaterialTheme.branding.textColors.primary,
        trackColor = MaterialTheme.branding.indicatorColors.track
    )
}

@Composable
private fun FormResponseIcon(
    icon: Painter,
    tint: Color = MaterialTheme.branding.iconColors.neutral
) {
    // A null contentDescription leaves the icon unannounced by accessibility services, so the
    // status reaches the user only visually.
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(Spacing.LargeSpacing.spacing24),
        tint = tint.resolveTintColorFor(icon)
    )
}
