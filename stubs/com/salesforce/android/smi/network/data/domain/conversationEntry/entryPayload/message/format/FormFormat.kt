// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the format of a form message (fields as the tree's Moshi adapter reads and writes them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface FormFormat : MessageFormat {
    val formatType: FormFormatType

    data class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>,
        val images: List<String>? = null,
    ) : FormFormat {
        override val formatType get() = FormFormatType.Inputs
    }

    enum class FormFormatType : MessageFormat.FormatType {
        Inputs;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormFormatType> {
            override fun enumValueOfOrNull(name: String): FormFormatType? = entries.find { it.name == name }
        }
    }
}
