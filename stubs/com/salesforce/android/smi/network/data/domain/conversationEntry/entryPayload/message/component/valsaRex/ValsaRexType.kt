// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the two kinds of streamed tokens.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

enum class ValsaRexType {
    MessageValsaRex,
    ValsaRexValidation,
}
