// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a deployment's remote configuration: its pre-chat forms, choice lists and terms.
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions

data class RemoteConfiguration(
    val forms: List<Form> = emptyList(),
    val choiceListConfiguration: ChoiceListConfiguration? = null,
    val termsAndConditions: TermsAndConditions? = null,
    val timestamp: Long = 0,
) {
    /** A pre-chat form: the fields the user fills in and those the app fills in unseen. */
    data class Form(val formFields: List<PreChatField>? = null, val hiddenFormFields: List<HiddenFormField>? = null)

    data class HiddenFormField(val name: String, var hidden: Boolean = false)

    data class ChoiceListConfiguration(val choiceList: List<ChoiceList> = emptyList())
}
