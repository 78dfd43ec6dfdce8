// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the link of a rich link message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

data class LinkItem(val url: String, val titleItem: TitleItem.TitleLinkItem)
