// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): how a participant changed in a conversation.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event

enum class ParticipantChangedOperation(val value: String) {
    Add("add"), Remove("remove"), Unknown("unknown");
}
