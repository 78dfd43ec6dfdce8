// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the titles that options, forms and links show.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

sealed class TitleItem {
    abstract val title: String

    data class DefaultTitleItem(override val title: String) : TitleItem()

    data class TitleLinkItem(override val title: String) : TitleItem()

    /** A carousel card's title, with its subtitle and the id of its image among the carousel's images. */
    data class TitleImageItem(override val title: String, val subTitle: String? = null, val imageId: String? = null) : TitleItem()

    /** A carousel item: its own title and the options offered with it. */
    data class TitleItemWithInteractions(val item: TitleItem, val interactions: List<OptionItem.TypedOptionItem>) : TitleItem() {
        override val title: String get() = item.title
    }
}
