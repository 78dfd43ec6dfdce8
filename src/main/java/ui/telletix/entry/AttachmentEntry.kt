/*
 * Shows each file asset of one conversation entry in its own column and message bubble, in list
 * order. Images and PDFs are drawn as bounded previews from a content URI, and every other type is
 * shown as a file icon. Any text is placed once, under the last attachment.
 */
package ui.telletix.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.attachment.MessageBubble
import app.attachment.defaultInboundColors
import app.attachment.renderAttachment
import app.telletix.input.FileIcon
import app.color.getContentUri
import app.theme.Spacing
import app.theme.Spacing.MediumSpacing
import app.theme.Spacing.SizeTokens
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

/**
 * Renders a list of attachments using a [MessageBubble].
 */
@Composable
fun AttachmentEntry(
    isAgent: Boolean,
    entryId: String,
    attachments: List<FileAsset>,
    text: String?,
) {
    val context = LocalContext.current

    // Pairs each asset's MIME type with a content URI built from its file, keeping the order of
    // attachments so the same index reaches both lists.
    val attachmentsData = attachments.map { it.mimeType to context.getContentUri(it.file) }

    attachmentsData.mapIndexed { index, attachmentData ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The bubble's local flag comes from isAgent, and it always uses the inbound colors
            // with zero padding.
            MessageBubble(
                isLocal = isAgent,
                entryId = entryId,
                colors = defaultInboundColors(),
                paddingValues = PaddingValues(Spacing.zeroSpacing),
                matchHeight = false,
                content = {
                    if (attachments[index] is FileAsset.ImageAsset || attachments[index] is FileAsset.PdfAsset) {
                        // Previews are at least 128 wide and 64 high and at most 256 on either
                        // side. The URI is the model and the MIME type is the content description.
                        renderAttachment(
                            modifier = Modifier.sizeIn(
                                minWidth = SizeTokens.size128,
                                minHeight = SizeTokens.size64,
                                maxWidth = SizeTokens.size256,
                                maxHeight = SizeTokens.size256
                            ),
                            model = attachmentData.second,
                            contentDescription = attachmentData.first
                        )
                    } else {
                        // Other types get a fixed 96 by 96 icon. A null MIME type or name becomes
                        // an empty string.
                        FileIcon(
                            modifier = Modifier
                                .size(SizeTokens.size96, SizeTokens.size96)
                                .padding(all = MediumSpacing.spacing8),
                            mimeType = attachments[index].mimeType.orEmpty(),
                            contentDescription = attachments[index].name.orEmpty()
                        )
                    }
                },
            )
            // With three attachments and non-empty text, the text goes only under index 2. An
            // empty list shows nothing, not even the text.
            if (!text.isNullOrEmpty() && index == attachmentsData.lastIndex) {
                textEntry(isAgent, entryId, text, null)
            }
        }
    }
}
