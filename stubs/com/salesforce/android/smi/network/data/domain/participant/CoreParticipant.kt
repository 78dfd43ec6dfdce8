// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the SDK's participant value.
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean = subject == localSubject,
    override val app: String? = null,
    override val roleType: ParticipantRoleType = ParticipantRoleType.EndUser,
    val participantContext: String? = null,
    val rawDisplayName: String? = null,
    override val clientMenu: ParticipantClientMenu? = null,
) : Participant {
    override val context: String? get() = participantContext
    override val displayName: String? get() = rawDisplayName

    companion object {
        /** The subject of the local end user before the server names it. */
        const val localSubject = "local"
    }
}
