// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the formats of a choices message (fields as the tree's Moshi adapters read and write them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface ChoicesFormat : MessageFormat {
    val formatType: ChoicesFormatType

    data class DisplayableOptionsFormat(val optionItems: List<OptionItem.TypedOptionItem>, val text: String) : ChoicesFormat {
        override val formatType get() = ChoicesFormatType.Buttons
    }

    data class QuickRepliesFormat(val optionItems: List<OptionItem.TypedOptionItem>, val text: String) : ChoicesFormat {
        override val formatType get() = ChoicesFormatType.QuickReplies
    }

    data class CarouselFormat(
        val interactionItems: List<TitleItem.TitleItemWithInteractions>,
        val carouselImages: List<FileAsset.ImageAsset.CarouselImage> = emptyList(),
    ) : ChoicesFormat {
        override val formatType get() = ChoicesFormatType.Carousel
    }

    enum class ChoicesFormatType : MessageFormat.FormatType {
        Buttons, QuickReplies, Carousel;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesFormatType> {
            override fun enumValueOfOrNull(name: String): ChoicesFormatType? = entries.find { it.name == name }
        }
    }
}
