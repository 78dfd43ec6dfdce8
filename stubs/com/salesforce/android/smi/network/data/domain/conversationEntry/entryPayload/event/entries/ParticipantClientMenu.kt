// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the menu of options that a participant offers.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

data class ParticipantClientMenu(val optionItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>)
