// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): whether a submitted entry passed validation, and why not.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.valsaRex

data class ValsaRexValidationResult(
    val valid: Boolean,
    val reason: String?,
)
