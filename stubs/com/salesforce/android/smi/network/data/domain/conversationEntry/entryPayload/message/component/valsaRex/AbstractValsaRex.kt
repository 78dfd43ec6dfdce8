// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): what every streamed token carries: its kind, its place in the stream and its time.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

interface AbstractValsaRex {
    val tokenType: ValsaRexType
    val sequenceNumber: Int
    val timestamp: Long
}
