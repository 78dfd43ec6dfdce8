/*
 * Composes the chat feed's message rows: a shared row layout, a container that adds avatar and
 * footer by sender, content chosen by message format, and the scroll-to-bottom button. Side and
 * ordering come from whether the sender is local, so the user's own messages sit at the end and
 * others at the start. Taps are passed out through callbacks for retrying, navigating and
 * selecting options, and no state is kept here except the streaming-text state that NoticeContent
 * remembers.
 */
package telletix.component

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import actionbutton.ParticipantAvatar
import app.attachment.OutboundFooter
import app.attachment.SenderAndTimestamp
import app.color.displayName
import app.color.messageContent
import app.messaging.ui.ConversationItem
import app.messaging.ui2.ConversationEntryItem as InternalEntryItem
import app.theme.Spacing
import app.theme.branding
import app.theme.icons
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.internal.navigation.TelleTixDestination
import ui.telletix.entry.AttachmentEntry
import ui.telletix.entry.CarouselEntry
import ui.telletix.entry.FormMessageEntry
import ui.telletix.entry.FormResponseEntry
import ui.telletix.entry.ListPickerEntry
import ui.telletix.entry.QuickRepliesEntry
import ui.telletix.entry.RichLinkEntry
import ui.telletix.entry.StreamingTextEntry
import ui.telletix.entry.UnknownEntry
import ui.telletix.entry.rememberStreamingTextState
import ui.telletix.entry.textEntry
import ui.telletix.entry.webViewEntry

/**
 * One message row of the feed: the sender's avatar (inbound only), the message and its footer, on the
 * sender's side. The loading placeholder uses the same layout.
 */
@Composable
internal fun composedMessageContainerLayout(
    alignEnd: Boolean,
    avatarComponent: (@Composable () -> Unit)?,
    footerComponent: (@Composable () -> Unit)?,
    mainMessageComponent: @Composable () -> Unit,
) {
    // The column's alignment also places the footer on the sender's side.
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.MediumSpacing.spacing4),
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
    ) {
        // spacedBy with an alignment packs the avatar and bubble toward the sender's side instead
        // of spreading them across the width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                Spacing.MediumSpacing.spacing8,
                if (alignEnd) Alignment.End else Alignment.Start,
            ),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The caller always passes an avatar, but it is drawn only for messages that are not
            // the user's own.
            if (!alignEnd) avatarComponent?.invoke()
            // weight with fill false lets the bubble take at most the width left beside the avatar
            // without stretching short messages.
            Box(modifier = Modifier.weight(1f, fill = false)) { mainMessageComponent() }
        }
        // Drawn under the row, outside it, so the footer does not share width with the avatar.
        footerComponent?.invoke()
    }
}

/**
 * A participant's message in the feed. The user's own messages show their delivery status (a failed
 * one is sent again when its footer is tapped); others show the sender's name and time. Forms and
 * attachments open their screens when tapped; choices answer through [onSelection].
 */
@Composable
internal fun ComposedEntryContainer(
    entry: InternalEntryItem.NoticeItem,
    onRetry: (ConversationItem.ConversationEntryItem) -> Unit,
    onNavigate: (TelleTixDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    // Decides both the side and the kind of footer.
    val isLocal = entry.isLocalSender
    composedMessageContainerLayout(
        alignEnd = isLocal,
        avatarComponent = { ParticipantAvatar(entry.displayName, entry.sender.roleType) },
        footerComponent = {
            if (isLocal) {
                // The tap target is enabled only while the entry is retryable. Otherwise tapping
                // the status does nothing.
                Box(modifier = Modifier.clickable(enabled = entry.isRetryable()) { onRetry(entry) }) {
                    OutboundFooter(entry.status, entry.timestamp, entry.error)
                }
            } else {
                SenderAndTimestamp(entry.displayName, entry.timestamp)
            }
        },
        mainMessageComponent = { NoticeContent(entry, onNavigate, onSelection) },
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun NoticeContent(
    entry: InternalEntryItem.NoticeItem,
    onNavigate: (TelleTixDestination) -> Unit,
    onSelection: (OptionItem) -> Unit,
) {
    val isLocal = entry.isLocalSender
    val entryId = entry.entryId
    // While the entry has a streaming-text state, the streaming view replaces every format below.
    val streamingState = rememberStreamingTextState(entry)
    if (streamingState != null) {
        StreamingTextEntry(streamingState, entryId)
        return
    }
    // Any format not listed falls to UnknownEntry, which takes only the sender side.
    when (val format = entry.messageContent) {
        is StaticContentFormat.TextFormat -> textEntry(isLocal, entryId, format.text, format.citationContent)
        is StaticContentFormat.AttachmentsFormat ->
            Box(modifier = Modifier.clickable { onNavigate(TelleTixDestination.AttachmentViewer(format.attachments.firstOrNull()?.id)) }) {
                // A tap opens the viewer at the first attachment's id, or with null when the list
                // is empty.
                AttachmentEntry(isLocal, entryId, format.attachments, format.text)
            }
        is StaticContentFormat.RichLinkFormat ->
            RichLinkEntry(isLocal, entryId, format.linkItem.titleItem.title, Uri.parse(format.linkItem.url), format.image?.file)
        is StaticContentFormat.WebViewFormat ->
            webViewEntry(entryId, format.title.title, format.templatedWebView.formattedUri)
        is ChoicesFormat.CarouselFormat -> CarouselEntry(carousel = format, message = null, onSelection = onSelection)
        is ChoicesFormat.DisplayableOptionsFormat -> ListPickerEntry(entryId, format.text, format.optionItems, null, onSelection)
        is ChoicesFormat.QuickRepliesFormat -> Column {
            // The quick-reply text is shown above its options in one column.
            textEntry(isLocal, entryId, format.text, null)
            QuickRepliesEntry(format.optionItems, null, onSelection)
        }
        is FormFormat.InputsFormat ->
            Box(modifier = Modifier.clickable { onNavigate(TelleTixDestination.Form(entryId)) }) {
                // The form row is always shown unselected. Tapping it opens the form screen for
                // this entry's id.
                FormMessageEntry(entryId, format.formTitle.title, selected = false)
            }
        is FormResponseFormat -> FormResponseEntry(entryId, entry)
        else -> UnknownEntry(isLocal)
    }
}

/**
 * Shown while the user has scrolled back from the newest entry; a tap scrolls to it. The number of
 * unread entries sits on the button when there are any.
 */
@Composable
internal fun BoxScope.ScrollToBottomButton(visible: Boolean, unreadEntries: Int, onClick: () -> Unit) {
    // Nothing is composed while hidden, so neither the button nor the badge takes up space.
    if (!visible) return
    // Aligned within the caller's box, so it floats over the feed's bottom end corner.
    Box(modifier = Modifier.align(Alignment.BottomEnd).padding(Spacing.MediumSpacing.spacing16)) {
        SmallFloatingActionButton(
            onClick = onClick,
            containerColor = MaterialTheme.branding.colors.surface,
            contentColor = MaterialTheme.branding.colors.onSurface,
        ) {
            // No content description is set for the icon.
            Icon(painter = MaterialTheme.icons.scrollToBottom, contentDescription = null)
        }
        // The badge appears only for a positive count. For example, 3 shows "3" on a circle at the
        // button's top end corner.
        if (unreadEntries > 0) {
            Text(
                text = unreadEntries.toString(),
                color = MaterialTheme.branding.colors.badgeContent,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(MaterialTheme.branding.colors.badgeContainer, CircleShape)
                    .padding(horizontal = Spacing.MediumSpacing.spacing4),
            )
        }
    }
}
