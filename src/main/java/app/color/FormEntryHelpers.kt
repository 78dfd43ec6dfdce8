/*
 * Turns conversation entries into UI list items and into display text for the chat screen, picking
 * a branch from the entry's payload type. getText2 is the main text entry point: it sends message,
 * participant-change and routing-result payloads to private helpers, which read Android string
 * resources and wrap the result via StringResource.fromString. Message text comes from rawText,
 * which pulls a title or text field from each message format. Most text helpers are @Composable
 * because they call stringResource, so they can only run inside composition.
 */
package app.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.DateFormatter
import app.messaging.ui.ConversationItem
import app.messaging.ui.SmiStrings
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.conversationEntry.getMessage
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.Participant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Gives null when wait time is unavailable or has no seconds value. Exactly 60 seconds gives the
 * short text; 61 gives the minutes text with DateFormatter.minutesFromSeconds(61) as its argument.
 */
@Composable
private fun estimatedWaitTimeText(
    ewtAvailable: Boolean,
    estimatedWaitTimeInSeconds: Int?
): String? {
    var waitTimeText: String? = null
    if (ewtAvailable) {
        if (estimatedWaitTimeInSeconds != null) {
            waitTimeText =
                if (estimatedWaitTimeInSeconds <= 60 /* seconds */) {
                    stringResource(SmiStrings.smi_routing_wait_resolved_short)
                } else {
                    stringResource(
                        SmiStrings.smi_routing_wait_resolved_minutes,
                        DateFormatter.minutesFromSeconds(estimatedWaitTimeInSeconds).toString()
                    )
                }
        }
    }
    return waitTimeText
}

/**
 * The mapping depends on both payload and sender role. Message and unknown payloads from an end
 * user, agent or chatbot become NoticeItem, and those from System become MessageItem. Other roles,
 * plus acknowledgement, typing, progress and routing-work payloads, become TypingItem. The when
 * covers every payload type without an else, so a new payload type must be added here.
 */
fun ConversationEntry.asTelleTixEntry(): ConversationItem = when (payload) {
    is EntryPayload.MessagePayload, is EntryPayload.UnknownEntryPayload -> {
        when (sender.roleType) {
            ParticipantRoleType.EndUser, ParticipantRoleType.Agent, ParticipantRoleType.Chatbot ->
                ConversationEntryItem.NoticeItem(entry = this)

            ParticipantRoleType.System -> ConversationEntryItem.MessageItem(
                entry = this
            )

            else -> ConversationEntryItem.TypingItem(
                entry = this
            )
        }
    }

    is EntryPayload.ValsaRexPayload -> {
      ConversationEntryItem.NoticeItem(
          entry = this
      )
    }

    is EntryPayload.ParticipantChangedPayload -> ConversationEntryItem.MessageItem(
        entry = this
    )

    is EntryPayload.RoutingResultPayload -> ConversationEntryItem.MessageItem(
        entry = this
    )

    is EntryPayload.AcknowledgeDeliveryPayload,
    is EntryPayload.AcknowledgeReadPayload,
    is EntryPayload.RoutingWorkResultPayload,
    is EntryPayload.TypingIndicatorPayload,
    is EntryPayload.TypingStartedIndicatorPayload,
    is EntryPayload.TypingStoppedIndicatorPayload,
    is EntryPayload.ProgressIndicatorPayload -> ConversationEntryItem.TypingItem(
        entry = this
    )
}


/**
 * A null, empty or whitespace-only sender display name falls back to the sender's role type name.
 */
val ConversationEntry.displayName: String
    get() = senderDisplayName?.takeIf { it.isNotBlank() } ?: sender.roleType.name

val ConversationEntry.message: Message?
    get() = getMessage()

val ConversationEntry.messageContent: MessageFormat?
    get() = getMessage()?.content

/**
 * Only MessagePayload entries give text; other payloads, or a null content format, give null. Form
 * responses show a status string instead of raw text, and every other format uses rawText.
 */
@Composable
private fun ConversationEntry.getMessageText(): StringResource? {
    val format = (payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    val messageValue = when (format) {
        is StaticContentFormat.TextFormat,
        is ChoicesFormat.CarouselFormat,
        is ChoicesFormat.QuickRepliesFormat,
        is ChoicesFormat.DisplayableOptionsFormat,
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat,
        is FormFormat.InputsFormat,
        is StaticContentFormat.AttachmentsFormat,
        is StaticContentFormat.WebViewFormat,
        is StaticContentFormat.RichLinkFormat -> {
            rawText()
        }

        is FormResponseFormat.InputsFormResponseFormat -> {
            // An in-flight form response shows the error string only when the entry status is
            // Error; every other status shows the submitting text.
            if (status == ConversationEntryStatus.Error) {
                stringResource(SmiStrings.smi_form_message_result_error)
            } else {
                stringResource(SmiStrings.smi_form_message_result_submitting)
            }
        }

        is FormResponseFormat.ResultFormResponseFormat -> {
            // A form result maps only to a fixed error or success string; the result's records are
            // not shown.
            when (format.result) {
                is FormResult.FormErrorResult -> stringResource(SmiStrings.smi_form_message_result_error)
                is FormResult.FormRecordsResult -> stringResource(
                    SmiStrings.smi_form_message_result_success
                )
            }
        }

        null -> null
    }

    return messageValue?.let { StringResource.fromString(it) }
}


@Composable
private fun ConversationEntry.getParticipantChangedText(): StringResource? {
    // Only the first participant change is read. An empty entries list gives null.
    val change =
        ((payload as? EntryPayload.ParticipantChangedPayload)?.entries?.firstOrNull())

    val changeValue = change?.let {
        // Any operation other than Add, including unrecognised ones, is shown as the participant
        // leaving. A missing display name becomes an empty string in the message.
        when (change.operation) {
            ParticipantChangedOperation.Add -> {
                stringResource(SmiStrings.smi_participant_changed_joined, change.displayName.orEmpty())
            }

            else -> {
                stringResource(SmiStrings.smi_participant_changed_left, change.displayName.orEmpty())
            }
        }
    }

    return changeValue?.let { StringResource.fromString(it) }
}

/**
 * Not composable, so it can be called outside composition. Choice and carousel formats show only
 * the first item's title, and form-response formats give no raw text.
 */
fun ConversationEntry.rawText(): String? {
    val format = (this.payload as? EntryPayload.MessagePayload)?.abstractMessage?.content
    val payloadString = when (format) {
        is StaticContentFormat.TextFormat -> format.text
        is StaticContentFormat.AttachmentsFormat -> {
            // Attachment text takes priority; without it the first attachment's name is used, and
            // with no attachments the result is null.
            format.text ?: format.attachments.firstOrNull()?.name
        }

        is ChoicesFormat.DisplayableOptionsFormat -> format.text
        is ChoicesFormat.QuickRepliesFormat -> format.text
        is ChoicesFormat.CarouselFormat -> format.interactionItems.firstOrNull()?.title
        is ChoicesResponseFormat.ChoicesResponseSelectionsFormat -> {
            format.selectedOptions.firstOrNull()?.title
        }

        is FormFormat.InputsFormat -> format.message.title
        is FormResponseFormat.InputsFormResponseFormat -> null
        is FormResponseFormat.ResultFormResponseFormat -> null
        is StaticContentFormat.WebViewFormat -> format.title.title
        is StaticContentFormat.RichLinkFormat -> format.linkItem.titleItem.title
        null -> null
    }
    // Blank strings become null, so whitespace-only text counts as missing to every caller.
    return payloadString?.takeUnless { it.isBlank() }
}

@Composable
private fun ConversationEntry.getRoutingResultText(): StringResource? {
    // Conference routing gives no text. Failure types show the payload's failure reason, or a
    // generic failure string when the reason is null or empty. Other failure types give null.
    val routingResultPayload =
        this.payload as? EntryPayload.RoutingResultPayload
    val resultValue = routingResultPayload?.let {
        if (routingResultPayload.routingType == RoutingType.Conference) null
        else when (routingResultPayload.failureType) {
            RoutingFailureType.SubmissionError, RoutingFailureType.RoutingError, RoutingFailureType.Cancelled -> {
                routingResultPayload.failureReason?.takeIf { it.isNotEmpty() }
                    ?: stringResource(SmiStrings.smi_routing_failure_event_text)
            }

            // The None and Unknown cases build a StringResource directly and return it from the
            // function, skipping the fromString wrap at the end.
            RoutingFailureType.None, RoutingFailureType.Unknown -> {
                val eta =
                    estimatedWaitTimeText(
                        ewtAvailable = routingResultPayload.isEwtAvailable,
                        estimatedWaitTimeInSeconds = routingResultPayload.estimatedWaitTime?.estimatedWaitTimeInSeconds
                    )
                when (routingResultPayload.routingType) {
                    // Initial routing gives text only when a wait-time string exists. Without one,
                    // the let yields null and the function falls through to a null result.
                    RoutingType.Initial -> eta?.let {
                        return StringResource(
                            stringResource(SmiStrings.smi_routing_initial_agent),
                            it
                        )
                    }

                    // Transfer routing always returns, pairing the transfer text (with the entry's
                    // formatted timestamp) with the wait-time text. The wait-time text may be null
                    // here.
                    RoutingType.Transfer -> {
                        return StringResource(
                            stringResource(
                                SmiStrings.smi_transfer_requested_event_text,
                                DateFormatter.formatTime(this.timestamp)
                            ), eta
                        )
                    }

                    else -> null
                }
            }

            else -> null
        }
    }
    // Only failure-reason strings reach this point, because the Initial and Transfer branches
    // return earlier.
    return resultValue?.let { StringResource.fromString(it) }
}

/**
 * Builds a participant from the sender's own fields but uses the entry's senderDisplayName as the
 * raw display name, so an entry-level name attaches to the sender. Null is passed through
 * unchanged.
 */
fun ConversationEntry.senderWithDisplayName(): Participant {
    return CoreParticipant(
        subject = sender.subject,
        isLocal = sender.isLocal,
        app = sender.app,
        roleType = sender.roleType,
        participantContext = sender.context,
        rawDisplayName = senderDisplayName,
        clientMenu = sender.clientMenu
    )
}


/**
 * Acknowledgement, typing, progress, routing-work and ValsaRex payloads have no text and give
 * null. Unknown payloads always show a generic string.
 */
@Composable
fun ConversationEntry.getText2(): StringResource? {
    val text: StringResource? = when (this.payload) {
        is EntryPayload.MessagePayload -> {
            getMessageText()
        }

        is EntryPayload.ParticipantChangedPayload -> {
            getParticipantChangedText()
        }

        is EntryPayload.RoutingResultPayload -> {
            getRoutingResultText()
        }

        is EntryPayload.UnknownEntryPayload -> StringResource.fromString(stringResource(SmiStrings.smi_unknown_entry_message))
        is EntryPayload.AcknowledgeDeliveryPayload -> null
        is EntryPayload.AcknowledgeReadPayload -> null
        is EntryPayload.RoutingWorkResultPayload -> null
        is EntryPayload.TypingIndicatorPayload -> null
        is EntryPayload.TypingStartedIndicatorPayload -> null
        is EntryPayload.TypingStoppedIndicatorPayload -> null
        is EntryPayload.ProgressIndicatorPayload -> null
        is EntryPayload.ValsaRexPayload -> null
    }
    return text
}


@Composable
fun ConversationItem.ConversationEntryItem.getSystemEntryText(): StringResource? {
    // Works only when the item is also a ConversationEntry; any other item gives null instead of
    // throwing.
    return (this as? ConversationEntry)?.getText2()
}
