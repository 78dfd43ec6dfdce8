// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the content of a streamed message token.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

sealed interface ValsaRexMessageFormat {
    data class StreamingTextFormat(val text: String) : ValsaRexMessageFormat
}
