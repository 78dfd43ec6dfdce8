/*
 * Supplies a flow of FileAsset lists, the shape AttachmentViewerViewModel takes as input.
 */
package app.video.attachments

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset

import kotlinx.coroutines.flow.Flow

interface AttachmentsFlowProvider {
    fun getAttachments(): Flow<List<FileAsset>>
}
