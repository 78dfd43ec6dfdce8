/*
 * Composable text builders and small helpers for typing and progress indicator items. The labels
 * depend on whether the item is active, on its entry type, and on the number and roles of its
 * participants. The helpers convert entries to the internal model, detect agents and build
 * inactive copies.
 */
package app.color

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.messaging.ui.ConversationItem
import app.messaging.ui.ConversationItem.TypingIndicatorItem
import app.messaging.ui.SmiStrings
import app.messaging.ui2.ConversationEntryItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.ConversationEntryType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType

/**
 * Gives the spoken announcement for the indicator. When it is active, a progress indicator with
 * message text announces the participant names and that text. A progress indicator without text
 * yields an empty string. Any other entry type announces that typing started. When it is inactive,
 * it announces that typing stopped.
 */
val TypingIndicatorItem.accessibilityText: String
    @Composable
    get() {
        return when {
            isActive() -> {
                when (entryType) {
                    ConversationEntryType.ProgressIndicator -> {
                        val progressIndicator = (payload as? EntryPayload.ProgressIndicatorPayload)
                            ?.progressIndicator
                        progressIndicator?.progressMessage?.text?.let {
                            stringResource(
                                SmiStrings.smi_progress_indicator_message_accessibility,
                                participants.joinDisplayNames(),
                                it
                            )
                        } ?: String.empty()
                    }
                    else -> {
                        stringResource(
                            SmiStrings.smi_typing_indicator_start_accessibility,
                            participants.joinDisplayNames()
                        )
                    }
                }
            }
            else -> stringResource(
                SmiStrings.smi_typing_indicator_stop_accessibility,
                participants.joinDisplayNames()
            )
        }
    }

/**
 * Tries a direct cast, and otherwise wraps this in a TypingItem, so it never returns null.
 */
internal fun ConversationItem.ConversationEntryItem.asInternalModel(): ConversationEntryItem =
    this as? ConversationEntryItem
        ?: ConversationEntryItem.TypingItem(this)

/**
 * True when at least one participant has the Agent role; false for an empty participant list.
 */
internal fun TypingIndicatorItem.containsAgent(): Boolean =
    participants.any { it.roleType == ParticipantRoleType.Agent }

internal val TypingIndicatorItem.progressIndicatorText: String
    @Composable
    get() {
        // Picks the visible label by participant count. One participant uses that name, two use
        // both names, and zero or three or more fall to the generic multiple-participants string.
        return when (participants.size) {
            1 -> {
                val participantName = participants.first().displayName.orEmpty()
                when (entryType) {
                    ConversationEntryType.ProgressIndicator -> {
                        val progressIndicator = (payload as? EntryPayload.ProgressIndicatorPayload)
                            ?.progressIndicator
                        // A progress message from the payload takes precedence; otherwise the bot
                        // string is used whatever the participant's role.
                        progressIndicator?.progressMessage?.text
                            ?: stringResource(
                                SmiStrings.smi_progress_indicator_bot,
                                participantName
                            )
                    }
                    else -> when (participants.first().roleType) {
                        // For non-progress entries, only Chatbot participants get the bot wording;
                        // every other role gets the single-participant wording.
                        ParticipantRoleType.Chatbot -> stringResource(
                            SmiStrings.smi_progress_indicator_bot,
                            participantName
                        )
                        else -> stringResource(
                            SmiStrings.smi_progress_indicator_single_participant,
                            participantName
                        )
                    }
                }
            }
            2 -> stringResource(
                SmiStrings.smi_progress_indicator_two_participants,
                participants[0].displayName.orEmpty(),
                participants[1].displayName.orEmpty()
            )
            else -> stringResource(SmiStrings.smi_progress_indicator_multiple_participants)
        }
    }

internal fun TypingIndicatorItem.toInactive(): TypingIndicatorItem = TypingIndicatorItem(this, emptyList())
