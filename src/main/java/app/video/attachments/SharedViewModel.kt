package app.video.attachments

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import kotlinx.coroutines.flow.Flow

/** What the attachment viewer reads from the chat's shared view model: the attachments it pages through. */
interface SharedViewModel {
    val attachments: Flow<List<FileAsset>>
}
