/*
 * Defines the formats a reply to a choices message can take, each exposing a fixed formatType. The
 * selections variant carries the chosen option items, and the enum's companion resolves a type
 * from its name.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

sealed interface ChoicesResponseFormat : MessageFormat {

    /**
     * [ChoicesResponseFormatType.Selections]
     *
     * @param selectedOptions List of [OptionItem.SelectionsOptionItem]
     */
    @JsonClass(generateAdapter = true)
    class ChoicesResponseSelectionsFormat(
        val selectedOptions: List<OptionItem.SelectionsOptionItem>
    ) : ChoicesResponseFormat {
        /**
         * Set in the class body rather than taken from the constructor, so every instance reports
         * Selections whatever the data.
         */
        override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
    }

    val formatType: ChoicesResponseFormatType

    /**
     * Type-safe enumeration of the supported MessageFormats
     */
    enum class ChoicesResponseFormatType : MessageFormat.FormatType {
        Selections;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            /**
             * Matching is exact and case-sensitive, so "selections" or an unknown name gives null
             * rather than an exception.
             */
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? = values().find { it.name == name }
        }
    }
}
