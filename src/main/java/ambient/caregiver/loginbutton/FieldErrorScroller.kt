/*
 * Shows a validation error on a form field. Each public method picks an error string resource and
 * passes it to one private helper. The helper focuses the field, sets the message (resolved
 * through the field's own context) as the field's error, and then sets the scroll view's vertical
 * offset to the field's bottom edge.
 */
package ambient.caregiver.loginbutton

import android.widget.ScrollView

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText

import app.resources2.StringResources

@StabilityInferred(parameters = 1)
object FieldErrorScroller {
    private fun showError(textField: BrandedEditText, errorMessageResId: Int, scrollView: ScrollView) {
        textField.requestFocus()
        textField.error = textField.context.getString(errorMessageResId)
        // The field's bottom is measured in its parent's coordinates, so this offset lines up with
        // the scroll content only when that parent is the scrolled content.
        scrollView.scrollY = textField.bottom
    }

    fun showEmptyFieldError(textField: BrandedEditText, scrollView: ScrollView) {
        showError(textField, StringResources.ambient_empty_field_error, scrollView)
    }

    fun showInvalidEmailError(textField: BrandedEditText, scrollView: ScrollView) {
        showError(textField, StringResources.ambient_invalid_email_format, scrollView)
    }

    fun showUsernameTooShortError(textField: BrandedEditText, scrollView: ScrollView) {
        val usernameTooShortResId = StringResources.ambient_username_is_less_than_the_minimum_length
        showError(textField, usernameTooShortResId, scrollView)
    }

    fun showUsernameCharactersError(textField: BrandedEditText, scrollView: ScrollView) {
        val errorMessageResId = StringResources.ambient_username_supported_special_characters
        showError(textField, errorMessageResId, scrollView)
    }
}
