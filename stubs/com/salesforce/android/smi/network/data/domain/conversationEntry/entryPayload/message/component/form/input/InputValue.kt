// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the user's answer to one input of a form.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class InputValue {
    abstract val inputId: String
    abstract val inputlabel: TitleItem?
    abstract val inputValueType: InputValueType

    data class SingleInputValue(override val inputId: String, override val inputlabel: TitleItem? = null, val value: Value) : InputValue() {
        override val inputValueType get() = InputValueType.SingleInputValue
    }

    data class SelectedOptionsInputValue(
        override val inputId: String,
        override val inputlabel: TitleItem? = null,
        val selectedOptionItems: List<OptionItem.SelectionsOptionItem>,
    ) : InputValue() {
        override val inputValueType get() = InputValueType.SelectedOptionsInputValue
    }

    enum class InputValueType { SingleInputValue, SelectedOptionsInputValue }
}
