// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): one value of a pre-chat choice list.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

data class ChoiceListValue(
    val order: Int,
    val choiceListValueName: String,
    val choiceListValueId: String,
    val isDefaultValue: Boolean,
    val label: String,
)
