// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): a field that the user fills in before a conversation starts.
package com.salesforce.android.smi.network.data.domain.prechat

interface PreChatField : FormField {
    val name: String
    val order: Int
    val labels: PreChatLabels
    val type: PreChatFieldType
    val required: Boolean
    val maxLength: Int
    override var userInput: String
    override var errorType: PreChatErrorType
    val isHidden: Boolean
    val isEditable: Boolean get() = true

    /** A required field must not be blank, the input must fit [maxLength] (when set) and match the field's type. */
    override fun validate(): PreChatErrorType {
        val input = userInput.trim()
        return when {
            input.isEmpty() -> if (required) PreChatErrorType.RequiredField else PreChatErrorType.None
            maxLength > 0 && input.length > maxLength -> PreChatErrorType.MaxLength
            type == PreChatFieldType.Email && !EMAIL.matches(input) -> PreChatErrorType.EmailFormat
            type == PreChatFieldType.Number && input.toBigDecimalOrNull() == null -> PreChatErrorType.NumberFormat
            type == PreChatFieldType.Phone && !PHONE.matches(input) -> PreChatErrorType.PhoneFormat
            else -> PreChatErrorType.None
        }
    }
}

private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
private val PHONE = Regex("\\+?[0-9 ()\\-.]{3,}")
