// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a conversation participant.
package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu

interface Participant {
    val subject: String
    val isLocal: Boolean
    val app: String?
    val roleType: ParticipantRoleType
    val context: String?
    val displayName: String?
    val clientMenu: ParticipantClientMenu?

    /** The role's name, as the network sends it. */
    val role: String get() = roleType.name
}
