/*
 * Holds one participant-change record in the database layer.
 */
package database

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation

/**
 * A plain class rather than a data class, so equality is by identity, and unitId is 0 unless
 * given.
 */
class DatabaseEntry (
    val entryId: String,
    val operation: ParticipantChangedOperation,
    val displayName: String,
    val unitId: Long = 0,
)
