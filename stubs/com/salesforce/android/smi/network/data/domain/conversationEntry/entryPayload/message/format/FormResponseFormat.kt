// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the formats of a form response message (fields as the tree's Moshi adapters read and write them).
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed interface FormResponseFormat : MessageFormat {
    val formatType: FormResponseFormatType

    data class InputsFormResponseFormat(val formTitle: TitleItem, val inputValues: List<InputValue>) : FormResponseFormat {
        override val formatType get() = FormResponseFormatType.Inputs
    }

    data class ResultFormResponseFormat(val result: FormResult) : FormResponseFormat {
        override val formatType get() = FormResponseFormatType.Result
    }

    /** Stored under [scopedName], since a form's own format type has the same names. */
    enum class FormResponseFormatType(val scopedName: String) : MessageFormat.FormatType {
        Inputs("FormResponseInputs"), Result("FormResponseResult");

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormResponseFormatType> {
            override fun enumValueOfOrNull(name: String): FormResponseFormatType? = entries.find { it.scopedName == name }
        }
    }
}
