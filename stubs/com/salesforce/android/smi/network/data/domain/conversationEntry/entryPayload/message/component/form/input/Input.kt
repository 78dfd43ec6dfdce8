// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): an input of a form message,
// the answer that the user gives it (value), its checks and the answer as a form response's input value.
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

import android.util.Patterns
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

sealed class Input {
    abstract val inputId: String
    abstract val label: TitleItem
    abstract val hintText: String?
    abstract val required: Boolean?
    abstract val inputType: InputType
    val id: String get() = inputId

    /** The answer as a form response carries it. */
    abstract fun asInputValue(): InputValue

    /** Why the answer can't be sent, or null when it can. */
    open fun validate(): ValidationError? = if (required == true && !hasAnswer()) InputValidationError.Required else null

    protected abstract fun hasAnswer(): Boolean

    /** A reason that an answer can't be sent. */
    sealed interface ValidationError

    enum class InputValidationError : ValidationError { Required }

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
        var value: String? = null

        override fun asInputValue(): InputValue = InputValue.SingleInputValue(inputId, label, Value.TextValue(value.orEmpty()))

        override fun hasAnswer() = !value.isNullOrBlank()

        override fun validate(): ValidationError? {
            super.validate()?.let { return it }
            val text = value?.takeIf { it.isNotEmpty() } ?: return null
            return when {
                maximumCharacterCount != null && text.length > maximumCharacterCount -> TextInputValidationError.MaxCharacters
                (keyboardType == TextKeyboardType.EmailAddress || textContentType == TextContentType.EmailAddress) &&
                    !Patterns.EMAIL_ADDRESS.matcher(text).matches() -> TextInputValidationError.EmailAddress
                (keyboardType == TextKeyboardType.URL || textContentType == TextContentType.URL) &&
                    !Patterns.WEB_URL.matcher(text).matches() -> TextInputValidationError.URL
                else -> null
            }
        }

        enum class TextInputValidationError : ValidationError { EmailAddress, URL, MaxCharacters }

        enum class TextInputType { Singleline, Multiline }

        enum class TextKeyboardType {
            Default, AsciiCapable, NumbersAndPunctuation, URL, NumberPad, PhonePad, NamePhonePad, EmailAddress, DecimalPad, Twitter, WebSearch,
        }

        enum class TextContentType {
            Name, NamePrefix, GivenName, MiddleName, FamilyName, NameSuffix, Nickname, JobTitle, OrganizationName, Location,
            FullStreetAddress, StreetAddressLine1, StreetAddressLine2, AddressCity, AddressState, AddressCityAndState, Sublocality, CountryName,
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
        var value: List<OptionItem.TypedOptionItem.TitleOptionItem> = emptyList()

        override fun asInputValue(): InputValue = InputValue.SelectedOptionsInputValue(inputId, label, value.map { it.asSelection() })

        override fun hasAnswer() = value.isNotEmpty()

        override fun validate(): ValidationError? =
            if (required == true && value.isEmpty()) SelectInputValidationError.RequiredOneOrMore else null

        enum class SelectInputValidationError : ValidationError { RequiredOneOrMore }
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
        var value: OptionItem.TypedOptionItem.TitleOptionItem? = selectedOptionIndex?.let { optionItems.getOrNull(it) }

        override fun asInputValue(): InputValue = InputValue.SelectedOptionsInputValue(inputId, label, listOfNotNull(value?.asSelection()))

        override fun hasAnswer() = value != null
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
        var value: String? = null

        /** The pattern that the answer and the bounds are written in. */
        val dateOrTimeFormat: String get() = dateFormat ?: "yyyy-MM-dd"

        /** Whether the answer holds a time of day as well as a date. */
        fun isDateTimeValue(): Boolean = dateOrTimeFormat.any { it == 'H' || it == 'h' || it == 'm' }

        override fun asInputValue(): InputValue = InputValue.SingleInputValue(
            inputId, label, if (isDateTimeValue()) Value.DateTimeValue(value.orEmpty()) else Value.DateValue(value.orEmpty()),
        )

        override fun hasAnswer() = !value.isNullOrBlank()
    }

    enum class InputType { TextInput, SelectInput, OptionPickerInput, DatePickerInput }
}

private fun OptionItem.TypedOptionItem.TitleOptionItem.asSelection() =
    OptionItem.SelectionsOptionItem(optionId, parentMessageId, optionValue.title)
