// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): how a conversation was routed.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

enum class RoutingType {
    Initial,
    Transfer,
    Conference,
    Unknown,
}
