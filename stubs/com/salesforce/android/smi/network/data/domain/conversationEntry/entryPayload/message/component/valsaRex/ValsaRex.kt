// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a streamed token for a target message: a piece of its text, or the result of validating it.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

sealed class ValsaRex : AbstractValsaRex {
    abstract val targetMessageIdentifier: String

    data class MessageValsaRex(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val token: ValsaRexMessageFormat,
    ) : ValsaRex() {
        override val tokenType: ValsaRexType = ValsaRexType.MessageValsaRex
    }

    data class ValsaRexValidation(
        override val sequenceNumber: Int,
        override val timestamp: Long,
        override val targetMessageIdentifier: String,
        val result: ValsaRexValidationResult,
    ) : ValsaRex() {
        override val tokenType: ValsaRexType = ValsaRexType.ValsaRexValidation
    }
}
