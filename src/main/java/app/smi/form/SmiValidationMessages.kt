/*
 * Turns a form input validation error into a localized message taken from the context's string
 * resources.
 */
package app.smi.form

import android.content.Context
import app.messaging.ui.SmiStrings
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input

/**
 * Returns null for an error outside the three handled groups. The max-characters error returns an
 * empty string instead, so null and "" stand for different cases.
 */
fun Input.ValidationError.getValidationErrorMessage(context: Context): String? {
  return when (this) {
    is Input.InputValidationError -> {
      when (this) {
        Input.InputValidationError.Required -> context.getString(SmiStrings.smi_form_message_text_input_required_message)
      }
    }

    is Input.SelectInput.SelectInputValidationError -> {
      when (this) {
        Input.SelectInput.SelectInputValidationError.RequiredOneOrMore -> context.getString(SmiStrings.smi_form_message_option_required_message)
      }
    }

    is Input.TextInput.TextInputValidationError -> {
      when (this) {
        Input.TextInput.TextInputValidationError.EmailAddress -> context.getString(SmiStrings.smi_form_message_text_invalid_email)
        Input.TextInput.TextInputValidationError.URL -> context.getString(SmiStrings.smi_form_message_text_invalid_url)
        // No message for this error
        Input.TextInput.TextInputValidationError.MaxCharacters -> ""
      }
    }

    else -> null
  }
}
