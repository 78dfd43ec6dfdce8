/*
 * Declares progress indicator formats as a sealed interface whose only variant, Text, fixes its
 * formatType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

sealed interface ProgressIndicatorFormat {
    val formatType: ProgressIndicatorFormatType

    enum class ProgressIndicatorFormatType {
        Text,
        ;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            /**
             * Matching is exact and case-sensitive, so "text" returns null instead of throwing as
             * valueOf would.
             */
            override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    @JsonClass(generateAdapter = true)
    class Text(val text: String) : ProgressIndicatorFormat {
        override val formatType: ProgressIndicatorFormatType = ProgressIndicatorFormatType.Text
    }
}
