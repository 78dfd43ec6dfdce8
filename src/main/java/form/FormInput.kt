/*
 * Models the kinds of input a form section can hold, as a sealed interface with select, date
 * picker and text variants. Each variant records its parent section's id, its own id and label, an
 * optional hint and required flag, and defaults its inputType to the matching Input.InputType.
 */
package form

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import app.chat.entity.EntryEntity

sealed interface FormInput {

    data class DatabaseSelectInput constructor(
        val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val multipleSelection: Boolean = false,
        val selectedOptionIndex: Int? = null,
        val inputType: Input.InputType = Input.InputType.SelectInput,
    ) : FormInput {

        /**
         * Pairs a select input with the entry records that serve as its options; this wrapper does
         * not itself implement FormInput.
         */
        data class DatabaseSelectInputWithRelated constructor(
            val base: DatabaseSelectInput,
            val optionItems: List<EntryEntity>,
        )
    }

    /**
     * Unlike DatabaseSelectInput, this and TextInput are plain classes, so two instances compare
     * by identity rather than by field values.
     */
    class DatePickerInput constructor(
        val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val dateFormat: String? = null,
        val startDate: String? = null,
        val minimumDate: String? = null,
        val maximumDate: String? = null,
        val inputType: Input.InputType = Input.InputType.DatePickerInput,
    ) : FormInput

    class TextInput constructor(
        val parentSectionId: Long,
        val id: String,
        val label: String,
        val hintText: String? = null,
        val required: Boolean? = false,
        val textInputType: Input.TextInput.TextInputType?,
        val placeholder: String? = null,
        val prefixText: String? = null,
        val maximumCharacterCount: Int? = null,
        val textContentType: Input.TextInput.TextContentType? = null,
        val keyboardType: Input.TextInput.TextKeyboardType? = null,
        val inputType: Input.InputType = Input.InputType.TextInput,
    ) : FormInput
}
