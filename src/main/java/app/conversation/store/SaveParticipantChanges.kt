package app.conversation.store

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import app.database.entities.DatabaseEntriesParticipantCrossRef
import database.SafeActionEntry
import mapper.ParticipantMapper
import app.conversation.attachment.OptionItemMapper
import participant.ParticipantEntryMapper

/**
 * Save participant changes and all related data to the Db.
 */
internal class SaveParticipantChanges(
    private val payload: EntryPayload.ParticipantChangedPayload,
    private val store: InternalConversationEntryStore,
    private val conversationId: String
) {
    /**
     * Returns the inserted entry row ids in payload order. An empty payload writes nothing and
     * returns an empty list.
     */
    suspend fun invoke(): List<Long> {
        val entryIds = ArrayList<Long>()
        payload.entries.forEach { rawEntry ->
            val entryId = store.database.participantEntryDao.insert(
                ParticipantEntryMapper.toParticipantEntry(
                    conversationId,
                    rawEntry
                )
            )
            // The entry's displayName overrides the name mapped from the participant.
            store.database.participantDao().insert(
                ParticipantMapper.fromParticipant(rawEntry.participant).copy(
                    displayName = rawEntry.displayName
                )
            )

            // Links the new entry row to the participant by its subject.
            store.database.entriesParticipantCrossRefDao().insert(
                DatabaseEntriesParticipantCrossRef(
                    entryId = entryId,
                    participantId = rawEntry.participant.subject
                )
            )

            rawEntry.menuMetadata?.let { menuMetadata ->
                store.database.safeActionScheduler.insert(SafeActionEntry(conversationEntryId = conversationId))
                store.database.optionItemDao().insertAll(
                    OptionItemMapper.toOptionItemEntries(
                        parentId = conversationId,
                        choice = menuMetadata.optionItems,
                        choicesFormat = ChoicesFormat.ChoicesFormatType.Buttons
                    )
                )
            }
            entryIds.add(entryId)
        }
        return entryIds
    }
}
