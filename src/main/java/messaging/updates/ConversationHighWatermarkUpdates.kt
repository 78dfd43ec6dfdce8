package messaging.updates

import java.util.UUID

/** A partial update of a `DatabaseConversation` row: only its inbound high-watermark entry changes. */
data class ConversationInboundHighWatermarkUpdate(
    val identifier: UUID,
    val inboundHighWatermarkEntryId: String,
)

/** A partial update of a `DatabaseConversation` row: only its outbound high-watermark entry changes. */
data class ConversationOutboundHighWatermarkUpdate(
    val identifier: UUID,
    val outboundHighWatermarkEntryId: String,
)
