// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the values that a pre-chat choice list offers.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

data class ChoiceList(val choiceListId: String, val values: List<ChoiceListValue>)
