// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the terms that the user may have to accept before a conversation starts.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

data class TermsAndConditions(val isTermsEnabled: Boolean, val areTermsRequired: Boolean? = null, val label: String? = null) : FormField {
    var isChecked: Boolean = false

    /** A checkbox's input is its checked state, "true" or "false". */
    override var userInput: String
        get() = isChecked.toString()
        set(value) {
            isChecked = value == "true"
        }
    val isTermsAndConditionsEnabled: Boolean get() = isTermsEnabled
    val isTermsAndConditionsRequired: Boolean? get() = areTermsRequired
    /** Set by the form's validation when the terms must be accepted and are not. */
    override var errorType: PreChatErrorType = PreChatErrorType.None

    /** Required terms must be accepted. */
    override fun validate(): PreChatErrorType =
        if (isTermsEnabled && areTermsRequired == true && !isChecked) PreChatErrorType.RequiresTermsAccepted else PreChatErrorType.None
}
