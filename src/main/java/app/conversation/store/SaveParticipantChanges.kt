/*
 * Stores a participant-changed payload in the database, one raw entry at a time, across several
 * tables. For each entry it writes a participant-changed row, then a participant record, then a
 * cross-reference that joins the new row id to the participant's subject, and menu option items
 * when menu metadata is present. It returns the generated row ids in payload order.
 */
package app.conversation.store

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import app.database.entities.DatabaseEntriesParticipantCrossRef
import database.DatabaseEntryBase as SafeActionEntry
import mapper.ParticipantMapper
import app.conversation.attachment.toOptionItemEntries
import participant.toParticipantEntry

/**
 * Save participant changes and all related data to the Db.
 */
internal class SaveParticipantChanges(
    private val payload: EntryPayload.ParticipantChangedPayload,
    private val store: InternalConversationEntryStore,
    private val conversationId: String
) {
    /**
     * The inserts run one after another with no enclosing transaction in this method, so a failure
     * partway leaves earlier rows in place.
     */
    suspend fun invoke(): List<Long> {
        val entryIds = ArrayList<Long>()
        payload.entries.forEach { rawEntry ->
            val entryId = store.database.participantChangedDao().insert(
                toParticipantEntry(
                    conversationId,
                    rawEntry
                )
            )
            // The display name from the raw entry takes precedence, and the mapped participant's
            // own name is kept only when the raw entry's name is null.
            store.database.participantDao().insert(
                ParticipantMapper.fromParticipant(rawEntry.participant).let { mapped ->
                    mapped.copy(displayName = rawEntry.displayName ?: mapped.displayName)
                }
            )

            // This insert needs the id returned by the participant-changed insert above, so it has
            // to come after that insert.
            store.database.entriesParticipantCrossRefDao().insert(
                DatabaseEntriesParticipantCrossRef(
                    unitId = entryId,
                    subject = rawEntry.participant.subject
                )
            )

            // Entries with no menu metadata skip both the menu row and the option items.
            rawEntry.menuMetadata?.let { menuMetadata ->
                store.database.participantMenuDao().insertParticipantMenuEntry(SafeActionEntry(entryId = conversationId))
                store.database.optionItemDao().insertAll(
                    toOptionItemEntries(
                        parentEntryId = conversationId,
                        input = menuMetadata.optionItems,
                        formatType = ChoicesFormat.ChoicesFormatType.Buttons
                    )
                )
            }
            entryIds.add(entryId)
        }
        // An empty payload yields an empty list, and no rows are written.
        return entryIds
    }
}
