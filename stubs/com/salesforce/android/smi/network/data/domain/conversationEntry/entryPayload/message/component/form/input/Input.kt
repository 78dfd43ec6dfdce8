// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): an input of a form message.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input {
    abstract val inputId: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType

    data class TextInput(
        override val inputId: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val textInputType: TextInputType? = null,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: TextContentType? = null,
        val keyboardType: TextKeyboardType? = null,
    ) : Input() {
        override val inputType get() = InputType.TextInput

        enum class TextInputType { Singleline, Multiline, TEXT, PHONE }

        enum class TextKeyboardType {
            Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad, EmailAddress, DecimalPad, Twitter, WebSearch,
        }

        enum class TextContentType {
            Name, NamePrefix, GivenName, MiddleName, FamilyName, NameSuffix, Nickname, JobTitle, OrganizationName, Location,
            FullStreetAddress, StreetAddressLine, AddressCity, AddressState, AddressCityAndState, Sublocality, CountryName,
            PostalCode, TelephoneNumber, EmailAddress, URL, CreditCardNumber, Username, Password, NewPassword, OneTimeCode,
        }
    }

    data class SelectInput(
        override val inputId: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val multipleSelection: Boolean = false,
    ) : Input() {
        override val inputType get() = InputType.SelectInput
    }

    data class OptionPickerInput(
        override val inputId: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList(),
        val selectedOptionIndex: Int? = null,
    ) : Input() {
        override val inputType get() = InputType.OptionPickerInput
    }

    data class DatePickerInput(
        override val inputId: String,
        override val label: TitleItem,
        override val hintText: String? = null,
        override val required: Boolean? = false,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
    ) : Input() {
        override val inputType get() = InputType.DatePickerInput
    }

    enum class InputType { TextInput, SelectInput, OptionPickerInput, DatePickerInput }
}
