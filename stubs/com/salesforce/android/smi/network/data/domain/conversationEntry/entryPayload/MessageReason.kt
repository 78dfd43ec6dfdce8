// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): why the client sent a message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class MessageReason {
    AutomatedResponse,
    Consent,
}
