/*
 * Base page for entering a credit card. Subclasses supply the layout through getLayoutResId,
 * onCreateView inflates it and binds the five input fields and three error views, and the other
 * methods read or change those views. They assume onCreateView has already run, because the fields
 * stay null until then.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.resources2.ViewIds;

public abstract class CreditCardBase extends PaymentMethodPageFragment {

    public EditText nameOnCardField;
    public EditText cardNumberField;
    public EditText expDateField;
    public EditText cvvField;
    public EditText zipField;
    public TextView invalidNameLabel;
    public View nameDivider;
    public TextView invalidCardLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without attaching to container; the fragment framework attaches the returned
        // view.
        View mainView = inflater.inflate(getLayoutResId(), container, false);

        nameOnCardField = (EditText) mainView.findViewById(ViewIds.billing_name_on_card_edit_text);
        cardNumberField = (EditText) mainView.findViewById(ViewIds.billing_credit_card_number_edit_text);
        expDateField = (EditText) mainView.findViewById(ViewIds.billing_credit_card_exp_edit_text);
        cvvField = (EditText) mainView.findViewById(ViewIds.billing_credit_card_cvv_edit_text);
        zipField = (EditText) mainView.findViewById(ViewIds.billing_credit_card_zip_edit_text);

        invalidNameLabel = (TextView) mainView.findViewById(ViewIds.billing_invalid_name_on_card_const);
        nameDivider = mainView.findViewById(ViewIds.billing_name_on_card_divider);
        invalidCardLabel = (TextView) mainView.findViewById(ViewIds.billing_invalid_credit_card_text);

        return mainView;
    }

    /**
     * Must name a layout that contains every id looked up in onCreateView, or the matching field
     * stays null.
     */
    abstract int getLayoutResId();

    /**
     * Fixed at 1, and buildPaymentMethodBundle writes the same value as payment_method_type.
     */
    @Override
    public int getLayoutResourceId()
    { return 1; }

    /**
     * Copies each field's raw text under fixed keys, without trimming or checking it.
     */
    public Bundle buildPaymentMethodBundle()
    {
        Bundle paymentMethodDetails = new Bundle();
        paymentMethodDetails.putInt("payment_method_type", getLayoutResourceId());
        paymentMethodDetails.putString("name_on_payment_method", nameOnCardField.getText().toString());
        paymentMethodDetails.putString("credit_card_number", cardNumberField.getText().toString());
        paymentMethodDetails.putString("credit_card_exp_date", expDateField.getText().toString());
        paymentMethodDetails.putString("cvv", cvvField.getText().toString());
        paymentMethodDetails.putString("zip", zipField.getText().toString());

        return paymentMethodDetails;
    }

    public void setCardNumberHint(String hintNumber)
    {
        cardNumberField.setHint(hintNumber);
    }

    public void setNameOnCard(String name) {
        nameOnCardField.setText(name);
    }

    /**
     * Shows the invalid-name label and recolors the divider under the name field.
     */
    public void showNameErrors() {
        showTextView(invalidNameLabel);
        setPastDueColor(nameDivider);
    }

    public void showCardErrors()
    {
        showTextView(invalidCardLabel);
    }

}
