/*
 * Converts the messaging SDK's form payload types into local database rows and back. On the way
 * in, a form is split into a header, section rows, input rows, option rows and input-value rows,
 * each tied to its parent by an entry id or section id, and values are flattened to a string plus
 * a value type. On the way out, related rows are put back together into an InputsFormat built from
 * the stored inputs, while entered values are rebuilt separately by toInputValues. Record results
 * and form errors are written as rows and read back, with a null row list read as an empty list.
 */
package app.conversation.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

import app.chat.entity.EntryEntity
import form.FormHeader
import form.FormInput
import form.FormInputSelection
import form.FormInputValue
import form.DatabaseFormInputsWithRelated as FormInputsWithSections
import form.FormSection
import form.DatabaseSingleInputSectionWithRelated as FormSectionWithRelated
import app.formresult.FormErrorItem
import app.formresult.FormRecordItem
import app.formresult.FormResultItem
import mapper.mapList

/**
 * Reverses valueToString: the stored string and its valueType are handed to
 * Value.stringValueToResponseValue, and the result is nullable, which toInputValues uses to drop
 * values that cannot be rebuilt.
 */
internal fun FormInputValue.toResponseValue(): Value? {
    return Value.stringValueToResponseValue(value, valueType)
}

/**
 * Flattens each Value kind to the string kept in FormInputValue.value; date and text values pass
 * through as they are, while numbers and URLs use toString. Because this is a when expression with
 * no else branch, adding a new Value kind means adding a branch here.
 */
internal fun Value.valueToString(): String {
    return when (this) {
        is Value.DateTimeValue -> dateTimeValue
        is Value.DateValue -> dateValue
        is Value.DoubleValue -> doubleValue.toString()
        is Value.IntegerValue -> integerValue.toString()
        is Value.TextValue -> textValue
        is Value.UrlValue -> urlValue.toString()
    }
}

// Only title options are stored; other option kinds are skipped.
internal fun List<OptionItem>.toOptionEntries(parentId: String): List<EntryEntity> {
    // The index is taken before non-title items are filtered out, so sortId keeps the position in
    // the original list; for example, [title, other, title] stores sortIds 0 and 2, leaving a gap.
    return mapIndexed { index, optionItem ->
        when (optionItem) {
            is OptionItem.TypedOptionItem.TitleOptionItem -> with(optionItem) {
                // Every option row made here gets the fixed type FormFormatType.Inputs, whatever
                // the option's source.
                EntryEntity(
                    optionId = optionId,
                    title = titleItem.title,
                    type = FormFormat.FormFormatType.Inputs,
                    sortId = index,
                    parentId = parentId,
                )
            }
            else -> null
        }
    }.filterNotNull()
}

/**
 * Keeps only the plain title strings of formTitle and message, so any other TitleItem data is
 * lost; when they are read back, toInputsFormat wraps them in DefaultTitleItem.
 */
internal fun FormFormat.toFormEntry(parentEntryId: String) : FormHeader {
    return when (val format = this) {
        is FormFormat.InputsFormat -> FormHeader(parentEntryId, format.formTitle.title, format.message.title)
    }
}

/**
 * SelectInput and OptionPickerInput both become DatabaseSelectInput rows. An option picker is
 * marked by inputType = OptionPickerInput, has multipleSelection forced to false and keeps
 * selectedOptionIndex, and toInput on DatabaseSelectInputWithRelated switches on that inputType to
 * rebuild the right kind. Labels are stored only as their title string.
 */
internal fun Input.toInputEntry(parentSectionId: Long): FormInput {
    return when (val input = this) {
        is Input.SelectInput ->
            FormInput.DatabaseSelectInput(
                parentSectionId = parentSectionId,
                id = input.id,
                label = input.label.title,
                hintText = input.hintText,
                required = input.required,
                multipleSelection = input.multipleSelection
            )
        is Input.TextInput -> FormInput.TextInput(
            parentSectionId = parentSectionId,
            id = input.id,
            label = input.label.title,
            hintText = input.hintText,
            required = input.required,
            textInputType = input.textInputType,
            placeholder = input.placeholder,
            prefixText = input.prefixText,
            maximumCharacterCount = input.maximumCharacterCount,
            textContentType = input.textContentType,
            keyboardType = input.keyboardType
        )
        is Input.OptionPickerInput -> FormInput.DatabaseSelectInput(
            parentSectionId = parentSectionId,
            id = input.id,
            label = input.label.title,
            hintText = input.hintText,
            required = input.required,
            multipleSelection = false,
            selectedOptionIndex = input.selectedOptionIndex,
            inputType = Input.InputType.OptionPickerInput,
        )
        is Input.DatePickerInput ->
            FormInput.DatePickerInput(
                parentSectionId = parentSectionId,
                id = input.id,
                label = input.label.title,
                hintText = input.hintText,
                required = input.required,
                dateFormat = input.dateFormat,
                startDate = input.startDate,
                minimumDate = input.minimumDate,
                maximumDate = input.maximumDate
            )
    }
}

/**
 * A selected-options value stores no valueType or value, because its chosen options come back
 * through FormInputSelection.selectedOptions in toInputValues. A single value stores its valueType
 * and the string from valueToString, so toResponseValue can later parse it.
 */
internal fun InputValue.toInputValueEntry(parentEntryId: String) : FormInputValue {
    return when (val inputValue = this) {
        is InputValue.SelectedOptionsInputValue ->
             FormInputValue(
                 parentEntryId = parentEntryId,
                 inputValueType = inputValueType,
                 inputValueId = inputId,
                 inputValueLabel = inputValue.inputlabel?.title,
                 valueType = null,
                 value = null
             )
        is InputValue.SingleInputValue -> {
             FormInputValue(
                 parentEntryId = parentEntryId,
                 inputValueType = inputValueType,
                 inputValueId = inputId,
                 inputValueLabel = inputValue.inputlabel?.title,
                 valueType = inputValue.value.valueType,
                 value = inputValue.value.valueToString()
             )
        }
    }
}

/**
 * Only the section's routing data, nextSectionInputId and submitForm, is stored here; the
 * section's input is written separately through toInputEntry, using the section row's id.
 */
internal fun InputSection.toInputSectionEntry(parentEntryId: String) : FormSection {
    return when (val inputSection = this) {
        is InputSection.SingleInputSection ->
             FormSection(
                parentEntryId = parentEntryId,
                nextSectionInputId = inputSection.nextSectionInputId,
                submitForm = inputSection.submitForm
            )
    }
}

internal fun FormError.toFormErrorEntry(parentEntryId: String): FormErrorItem {
    return FormErrorItem(
        parentEntryId = parentEntryId,
        errorType = errorType,
        errorMessage = errorMessage,
        errorCode = errorCode
    )
}

/**
 * The result type is always FormInputsResponse, since only the inputs response format is accepted
 * here.
 */
internal fun FormResponseFormat.InputsFormResponseFormat.toFormResultEntry(parentEntryId: String): FormResultItem {
    return FormResultItem(
        parentEntryId = parentEntryId,
        resultType = FormResult.FormResultType.FormInputsResponse,
        formTitle = formTitle.title
    )
}

internal fun RecordResult.toRecordResultEntry(parentEntryId: String): FormRecordItem {
    return FormRecordItem(
        parentEntryId = parentEntryId,
        recordReferenceId = recordReferenceId,
        isCreated = isCreated,
        resultMessage = resultMessage
    )
}

/**
 * A null list gives an empty list rather than null, so callers never see a missing record list.
 */
fun List<FormRecordItem>?.toRecordResults(): List<RecordResult> {
    return this?.mapList { RecordResult(it.recordReferenceId, it.isCreated, it.resultMessage) } ?: emptyList()
}

/**
 * A null list gives an empty list, in the same way as toRecordResults.
 */
fun List<FormErrorItem>?.toFormErrors(): List<FormError> {
    return this?.mapList { FormError(it.errorType, it.errorMessage, it.errorCode) } ?: emptyList()
}

/**
 * Rebuilds the SDK input from its row, wrapping the stored label string in DefaultTitleItem
 * because only the title text was kept.
 */
internal fun FormInput.DatePickerInput.toDatePickerInput() : Input.DatePickerInput {
    return Input.DatePickerInput(
        inputId = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate
    )
}

internal fun FormInput.TextInput.toTextInput() : Input.TextInput {
    return Input.TextInput(
        inputId = id,
        label = TitleItem.DefaultTitleItem(label),
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType
    )
}

/**
 * Any inputType other than OptionPickerInput, including null if the field allows it, is rebuilt as
 * a SelectInput, which matches how toInputEntry stored both kinds in one row type.
 */
internal fun FormInput.DatabaseSelectInput.DatabaseSelectInputWithRelated.toInput() : Input {
    return when (base.inputType) {
        Input.InputType.OptionPickerInput ->
            Input.OptionPickerInput(
                inputId = base.id,
                label = TitleItem.DefaultTitleItem(base.label),
                hintText = base.hintText,
                required = base.required,
                optionItems = optionItems.mapList {
                    // This resolves to the Long overload at the end of this file, so the option's
                    // parentEntryId becomes the section id as a string and no optionValue is set.
                    it.toTitleOptionItem(base.parentSectionId)
                },
                selectedOptionIndex = base.selectedOptionIndex
            )
        else ->
            Input.SelectInput(
            inputId = base.id,
            label = TitleItem.DefaultTitleItem(base.label),
            hintText = base.hintText,
            required = base.required,
            optionItems = optionItems.mapList { it.toTitleOptionItem(base.parentSectionId) },
            multipleSelection = base.multipleSelection
        )
    }
}

internal fun FormSectionWithRelated.toSingleInputSection() : InputSection.SingleInputSection? {
    // A section is expected to have one input; if several are present, a select input wins over a
    // date picker, which wins over a text input.
    val input = selectInput?.toInput() ?: datePickerInput?.toDatePickerInput() ?: textInput?.toTextInput()
    return when (base.sectionType) {
        InputSection.SectionType.SingleInputSection -> {
            if (input != null) {
                InputSection.SingleInputSection(
                    input = input,
                    nextSectionInputId = base.nextSectionInputId,
                    submitForm = base.submitForm
                )
            } else {
                // A section with none of the three inputs gives null, and toInputsFormat then
                // drops it.
                null
            }
        }
    }
}

internal fun FormInputsWithSections.toInputsFormat() : FormFormat.InputsFormat {
    // Sections that could not be rebuilt are removed, so a form may come back with fewer sections
    // than it was stored with.
    val sections = sections.mapList { sections ->
        sections.toSingleInputSection()
    }.filterNotNull()
    // inputValues is left empty here; entered values are rebuilt on their own by toInputValues
    // from the selection rows.
    return FormFormat.InputsFormat(
        formTitle = TitleItem.DefaultTitleItem(base.formTitle),
        message = TitleItem.DefaultTitleItem(base.message),
        sections = sections,
        inputValues = emptyList()
    )
}

/**
 * A null list gives an empty list. Single values whose string cannot be turned back into a Value
 * are skipped by mapNotNull rather than failing the whole list.
 */
internal fun List<FormInputSelection>?.toInputValues(): List<InputValue> {
    return this?.mapNotNull { formInputSelection ->
        when (formInputSelection.base.inputValueType) {
            InputValue.InputValueType.SingleInputValue -> {
                val inputValue = formInputSelection.base.toResponseValue()
                inputValue?.let {
                    InputValue.SingleInputValue(
                        inputId = formInputSelection.base.inputValueId,
                        inputlabel = formInputSelection.base.inputValueLabel?.let { label -> TitleItem.DefaultTitleItem(label) },
                        value = inputValue
                    )
                }
            }
            InputValue.InputValueType.SelectedOptionsInputValue ->
                InputValue.SelectedOptionsInputValue(
                    inputId = formInputSelection.base.inputValueId,
                    inputlabel = formInputSelection.base.inputValueLabel?.let { TitleItem.DefaultTitleItem(it) },
                    selectedOptionItems = formInputSelection.selectedOptions.map {
                        // Only each selected option's id is restored, so titles and other option
                        // data are not carried into the selection.
                        OptionItem.SelectionsOptionItem(optionId = it.optionId)
                    }
                )
        }
    } ?: emptyList()
}

/**
 * A null stored title becomes an empty string, and the numeric section id becomes the option's
 * parentEntryId as text.
 */
internal fun EntryEntity.toTitleOptionItem(parentSectionId: Long): OptionItem.TypedOptionItem.TitleOptionItem {
    return OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        parentEntryId = parentSectionId.toString(),
        titleItem = TitleItem.DefaultTitleItem(title ?: "")
    )
}
