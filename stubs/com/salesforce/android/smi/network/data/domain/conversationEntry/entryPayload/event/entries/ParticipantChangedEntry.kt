// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one participant change of a participant-changed entry.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.ParticipantChangedOperation
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant

data class ParticipantChangedEntry(
    val operation: ParticipantChangedOperation,
    val participant: CoreParticipant,
    val displayName: String? = null,
    val menuMetadata: ParticipantClientMenu? = null,
)
