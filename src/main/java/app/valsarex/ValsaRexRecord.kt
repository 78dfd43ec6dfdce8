/*
 * Holds one conversation token record, built either from a message token with its text or from a
 * validation token with its result. The secondary constructors set at most one of text and
 * validationResult.
 */
package app.valsarex

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.AbstractValsaRex
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRex
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex.ValsaRexValidationResult

// region ValsaRexRecord

data class ValsaRexRecord(
    override val tokenType: ValsaRexType,
    override val sequenceNumber: Int,
    override val timestamp: Long,
    val targetMessageIdentifier: String,
    val text: String?,
    val validationResult: ValsaRexValidationResult?,
) : AbstractValsaRex {
    /**
     * Message tokens carry the caller's text and never a validation result.
     */
    constructor(valsaRex: ValsaRex.MessageValsaRex, text: String?) :
        this(
            tokenType = valsaRex.tokenType,
            sequenceNumber = valsaRex.sequenceNumber,
            timestamp = valsaRex.timestamp,
            targetMessageIdentifier = valsaRex.targetMessageIdentifier,
            text = text,
            validationResult = null
        )

    /**
     * Validation tokens take their result and leave text null.
     */
    constructor(valsaRex: ValsaRex.ValsaRexValidation) :
        this(
            tokenType = valsaRex.tokenType,
            sequenceNumber = valsaRex.sequenceNumber,
            timestamp = valsaRex.timestamp,
            targetMessageIdentifier = valsaRex.targetMessageIdentifier,
            text = null,
            validationResult = valsaRex.result
        )

    /**
     * Omits text and timestamp. The validation result string is appended right after the sequence
     * number with no separator, and nothing is appended when it is null. For example, sequence 3
     * with no result ends in "sequenceNumber: 3".
     */
    override fun toString(): String {
        return "targetMessageId: $targetMessageIdentifier, tokenType: $tokenType, " +
            "sequenceNumber: $sequenceNumber${validationResult?.toString() ?: ""}"
    }
}
// endregion ValsaRexRecord
