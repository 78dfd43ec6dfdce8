/*
 * A text field that shapes typed input into an "MM/" expiry prefix. The watcher pads a lone digit
 * above 1, appends "/" after a valid month, rejects 00 and 13 or more, and removes the month's
 * second digit when the slash is deleted. The caret is held at the end, so every edit happens
 * there. setTextSilently detaches the watcher around its own edits.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public class CreditCardExpDateEditText extends BrandedEditText {
    public CreditCardExpDateEditText(Context context) {
        super(context);
        addInputWatcher();
    }

    private void addInputWatcher() {
        this.addTextChangedListener(new DateInputWatcher());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any caret move or selection is reset to the end of the text.
        setSelection(getText().length());
    }

    private class DateInputWatcher implements TextWatcher {
        /**
         * Set in beforeTextChanged to the text as it was before each change.
         */
        private String previousText;

        @Override
        public void afterTextChanged(Editable editable) {
            String string = editable.toString();
            int length = string.length();

            // Backspace over the slash: the text was "12/" and is now "12", so "2" is also
            // removed, leaving "1".
            if (previousText.endsWith("/") && length == 2) {
                removeLastChar(string);
                return;
            }

            switch (length) {
                case 0:
                    break;
                case 1:
                    // Typing "5" becomes "05/". A "0" or "1" waits for a second digit.
                    if (string.charAt(0) > '1') {
                        setTextSilently("0" + string + "/");
                    }
                    break;
                case 2:
                    // For example, "00" becomes "0" and "13" becomes "1", while "12" becomes
                    // "12/". Length 3 or more matches no case and passes unchanged, so the year is
                    // not checked.
                    if (string.charAt(0) == '0') {
                        // Do not allow month value of 00
                        if (string.charAt(1) < '1') {
                            removeLastChar(string);
                            break;
                        }
                    } else if (string.charAt(0) == '1') {
                        // Do not allow month value of 13 or higher
                        if (string.charAt(1) > '2') {
                            removeLastChar(string);
                            break;
                        }
                    }
                    setTextSilently(string + "/");
                    break;
            }
        }

        private void removeLastChar(String string) {
            setTextSilently(string.substring(0, string.length() - 1));
        }

        private void setTextSilently(String text) {
            // Detaching first keeps the watcher from handling its own setText. It is reattached
            // afterwards.
            removeTextChangedListener(this);
            CreditCardExpDateEditText.this.setText(text);
            addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            previousText = charSequence.toString();
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

    }

    public CreditCardExpDateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addInputWatcher();
    }

    public CreditCardExpDateEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addInputWatcher();
    }
}
