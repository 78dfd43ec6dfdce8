/*
 * An amount field that reformats its text as currency after every edit. setCurrency stores the
 * locale, currency code and error listener, shows zero, and only then attaches the watcher. The
 * watcher turns the text into a decimal string with PaymentUtils.formatAmount, and setAmount
 * formats that string back for display. getAmount reads the decimal value from the text.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

import java.util.Locale;

import app.util2.PaymentUtils;
import app.util4.Logger2;

public class CurrencyAmountEditText extends BrandedEditText {

    private Locale locale;
    private String currencyCode;
    private FormatErrorListener errorListener;

    public interface FormatErrorListener {
        void onFormatError();
    }

    public CurrencyAmountEditText(Context context) {
        super(context);
    }

    public String getAmount() {
        return PaymentUtils.formatAmount(getText().toString());
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The caret is held at the end, so typed digits always go in last.
        setSelection(getText().length());
    }

    public void setAmount(String decimalAmount) {
        Logger2.logInfo("Decimal amount start: " + decimalAmount);
        try {
            String formattedText = PaymentUtils.formatCurrencyTrimmed(locale, currencyCode, decimalAmount);
            setText(formattedText);
            Logger2.logInfo("Formatted amount: " + formattedText);
        } catch (Exception e) {
            // With a listener, the listener is told, the text is reset to "0.00" and the error is
            // logged. Without one, the text is left as it was and nothing is logged.
            if (errorListener != null) {
                errorListener.onFormatError();
                setText("0.00");
                Logger2.logDebugThrowable(e, "Failed to format currency amount");
            }
        }

        Logger2.logInfo("Decimal amount end: " + getAmount());
    }

    public void setCurrency(Locale locale, String currencyCode, FormatErrorListener errorListener) {
        this.locale = locale;
        this.currencyCode = currencyCode;
        this.errorListener = errorListener;
        setCursorVisible(false);
        // Called before the watcher is added, so this first text does not go through the watcher.
        setAmount("0.00");

        addTextChangedListener(new AmountTextWatcher());
    }

    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String decimalInput = PaymentUtils.formatAmount(s.toString());
            // Detached around setAmount so that its setText does not trigger this watcher again.
            removeTextChangedListener(this);
            setAmount(decimalInput);
            addTextChangedListener(this);
        }
    }

    public CurrencyAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyAmountEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
