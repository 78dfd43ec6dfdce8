// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): why routing a conversation failed, or None.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

enum class RoutingFailureType {
    None,
    SubmissionError,
    RoutingError,
    Cancelled,
    Unknown,
}
