package dorveno.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.messaging.ui.SmiStrings
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatFieldType
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import dorveno.DorveNoViewMode

/**
 * Checks if this [FormField]s user input is determined to be true.
 */
fun FormField.hasTrueInput(): Boolean = userInput == "true"

/**
 * Maps the [FormField] to a content description to be injected into [Modifier.semantics(contentDescription) { } ].
 * If the [FormField] is a [PreChatField] and it is required, appends that this field is required
 * to the content description. Otherwise uses default label provided.
 */
@Composable
fun FormField.mapToContentDescription(): String {
    // Screen readers get a separate required-field string. All other fields fall back to the
    // visible label, so TermsAndConditions reads its accept text.
    return when (this) {
        is PreChatField -> {
            if (required) {
                stringResource(SmiStrings.smi_pre_chat_required_accessibility, this.labels.display)
            } else mapToLabel()
        }
        else -> mapToLabel()
    }
}

/**
 * Maps the [PreChatField] to a [KeyboardType] to be injected into [Modifier.keyboardOptions { } ].
 */
fun PreChatField.mapToKeyboardType(): KeyboardType {
    // Any field type not listed here falls back to an ASCII keyboard.
    return when (type) {
        PreChatFieldType.Text -> KeyboardType.Text
        PreChatFieldType.Email -> KeyboardType.Email
        PreChatFieldType.Number -> KeyboardType.Number
        PreChatFieldType.Phone -> KeyboardType.Phone
        else -> KeyboardType.Ascii
    }
}

/**
 * Maps the [FormField] to a [String] used for determining labels to show for input text fields.
 * @return display value for labels.
 */
@Composable
fun FormField.mapToLabel(): String {
    // FormField types other than PreChatField and TermsAndConditions get an empty label.
    return when (this) {
        is PreChatField -> {
            if (required) {
                stringResource(SmiStrings.smi_pre_chat_required, this.labels.display)
            } else this.labels.display
        }
        is TermsAndConditions -> stringResource(SmiStrings.smi_terms_and_conditions_accept)
        else -> ""
    }
}

/**
 * Maps the [PreChatErrorType] to a [String], to be used for error messaging for [FormField]s.
 * @return the user facing error for pre-chat [FormField] validation.
 */
@Composable
fun PreChatErrorType.mapToString(): String? {
    // Error types not listed return null, meaning no message is shown. Callers must handle null.
    return when (this) {
        PreChatErrorType.RequiredField -> stringResource(SmiStrings.smi_pre_chat_error_field_required)
        PreChatErrorType.EmailFormat -> stringResource(SmiStrings.smi_pre_chat_error_valid_email_format)
        PreChatErrorType.NumberFormat -> stringResource(SmiStrings.smi_pre_chat_error_valid_number_format)
        PreChatErrorType.PhoneFormat -> stringResource(SmiStrings.smi_pre_chat_error_valid_phone_format)
        PreChatErrorType.RequiresTermsAccepted -> stringResource(SmiStrings.smi_terms_and_conditions_error)
        else -> null
    }
}

/**
 * Maps the [DorveNoViewMode] to a [String] to be shown as the title.
 * @return [String] representation of [DorveNoViewMode].
 */
@Composable
fun DorveNoViewMode.mapToString(): String {
    // There is no else branch, so adding a DorveNoViewMode value fails to compile until it is
    // mapped here.
    return when (this) {
        // Both start modes share the same title. Only the submission receipt differs.
        DorveNoViewMode.ConversationStart,
        DorveNoViewMode.SessionStart,
        -> stringResource(SmiStrings.smi_pre_chat_title)
        DorveNoViewMode.SubmissionReceipt -> stringResource(SmiStrings.smi_pre_chat_submission_review_title)
    }
}
