// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): what happened to the routed work (agent assignment).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingWorkType {
    Assigned,
    Accepted,
    Declined,
    Transferred,
    TransferError,
    Cancelled,
    Closed,
    Unknown,
}
