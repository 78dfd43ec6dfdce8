package participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantChangedEntry
import database.DatabaseEntry

/**
 * Only operation and displayName are copied (a missing name as empty); entryId comes from the caller.
 */
fun toParticipantEntry(entryId: String, input: ParticipantChangedEntry) =
    DatabaseEntry(
        entryId = entryId,
        operation = input.operation,
        displayName = input.displayName.orEmpty()
    )
