/*
 * A compound view that inflates a phone number layout into itself. It passes error, read-only and
 * text calls on to the TextInputLayout and EditText found in that layout.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.views;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class PhoneNumberInputLayout extends LinearLayout {

    private EditText phoneNumberEdit;
    private TextInputLayout phoneNumberLayout;

    public PhoneNumberInputLayout(final Context context) {
        super(context);

        // Because this view is passed as the root, the inflated layout is attached here and the
        // returned view is this LinearLayout, so the lookups below search its new children.
        final View parent = inflate(context, LayoutIds.phone_number_text_input_layout, this);

        phoneNumberEdit = parent.findViewById(ViewIds.phone_number_edit_text);
        phoneNumberLayout = parent.findViewById(ViewIds.phone_number_text_input_layout);
    }

    public void setError(final String errorMessage) {
        phoneNumberLayout.setError(errorMessage);
    }

    public void setErrorEnabled(final boolean isEnabled) {
        phoneNumberLayout.setErrorEnabled(isEnabled);
    }

    /**
     * Only the TextInputLayout wrapper is made non-focusable and non-clickable; the inner
     * EditText's own flags are left as they are.
     */
    public void setIsReadOnly() {
        phoneNumberLayout.setFocusable(false);
        phoneNumberLayout.setClickable(false);
    }

    public void setText(final String value) {
        phoneNumberEdit.setText(value);
    }

    /**
     * @return the text contained in the edit text.
     */
    public String getText() {
        // Leading and trailing whitespace is removed, so "  12 " is returned as "12".
        return phoneNumberEdit.getText().toString().trim();
    }
}
