// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): an option that a message offers, or one that the user selected.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class OptionItem {
    abstract val optionId: String
    abstract val parentMessageId: String?

    sealed class TypedOptionItem : OptionItem() {
        data class TitleOptionItem(
            override val optionId: String,
            val parentEntryId: String? = null,
            val titleItem: TitleItem,
            val optionValue: TitleItem = titleItem,
        ) : TypedOptionItem() {
            override val parentMessageId: String? get() = parentEntryId
        }

        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            val parentEntryId: String? = null,
            val title: String,
        ) : TypedOptionItem() {
            override val parentMessageId: String? get() = parentEntryId
        }
    }

    data class SelectionsOptionItem(
        override val optionId: String,
        override val parentMessageId: String? = null,
        val title: String? = null,
    ) : OptionItem()
}
