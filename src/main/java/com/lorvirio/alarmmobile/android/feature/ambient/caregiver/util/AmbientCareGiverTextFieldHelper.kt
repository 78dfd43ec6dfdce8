/*
 * Shows a validation error on a text field inside a scroll view. Each public method only picks its
 * message resource and passes it to showTextFieldError, which focuses the field, sets the error
 * text and scrolls.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util

import android.widget.ScrollView
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText

object AmbientCareGiverTextFieldHelper {
    fun showEmptyTextFieldError(textField: BrandedEditText, scrollView: ScrollView) {
        showTextFieldError(
            textField = textField,
            messageResId = R.string.ambient_empty_field_error,
            scrollView = scrollView,
        )
    }

    fun showInvalidEmailError(textField: BrandedEditText, scrollView: ScrollView) {
        showTextFieldError(
            textField = textField,
            messageResId = R.string.ambient_invalid_email_format,
            scrollView = scrollView,
        )
    }

    fun showLessThanMinimumLengthError(textField: BrandedEditText, scrollView: ScrollView) {
        showTextFieldError(
            textField = textField,
            messageResId = R.string.ambient_username_is_less_than_the_minimum_length,
            scrollView = scrollView,
        )
    }

    fun showUnsupportedCharactersError(textField: BrandedEditText, scrollView: ScrollView) {
        showTextFieldError(
            textField = textField,
            messageResId = R.string.ambient_username_supported_special_characters,
            scrollView = scrollView,
        )
    }

    private fun showTextFieldError(textField: BrandedEditText, messageResId: Int, scrollView: ScrollView) {
        // The field takes focus before the error is set, because Android shows an EditText's error
        // popup only on a focused view.
        textField.requestFocus()
        textField.error = textField.context.getString(messageResId)
        // Sets the scroll offset to the field's bottom edge, measured within its parent, so the
        // field is scrolled into view. This assumes the field's parent is the scroll view's
        // content.
        scrollView.scrollY = textField.bottom
    }
}
