// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): whether a wait estimate was asked for and the estimate in seconds.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing

data class EstimatedWaitTime(
    val isEWTRequested: Boolean?,
    val estimatedWaitTimeInSeconds: Int?,
)
