// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a pre-chat field whose input is picked from a choice list.
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface ChoiceListField : PreChatField {
    val choiceListId: String
    var choiceList: ChoiceList
}
