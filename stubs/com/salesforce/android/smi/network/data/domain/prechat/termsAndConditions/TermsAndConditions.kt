// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the terms that the user may have to accept before a conversation starts.
package com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions

data class TermsAndConditions(val isTermsEnabled: Boolean, val areTermsRequired: Boolean? = null, val label: String? = null) {
    var isChecked: Boolean = false
    val isTermsAndConditionsEnabled: Boolean get() = isTermsEnabled
}
