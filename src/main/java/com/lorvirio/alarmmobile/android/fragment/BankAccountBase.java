/*
 * Provides the shared bank account form for a payment method page. onCreateView inflates the
 * subclass layout, binds the inputs, error labels and dividers, and fills the account type spinner
 * from a string array. bindBankInfo fetches a DataSource for a routing number and uses its fields
 * for the check image, the routing labels and the maximum routing length. The routing error
 * methods and buildPaymentBundle read that same bankInfo, so bindBankInfo must run before them.
 * buildPaymentBundle gathers the typed values into a Bundle keyed by fixed strings.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.R;

import app.util4.Logger2;
import app.resources2.LayoutIds;
import app.resources2.ResArray;
import app.resources2.ViewIds;
import app.util2.DataSource;
import app.util2.PaymentUtils;

public abstract class BankAccountBase extends PaymentMethodPageFragment {
    protected EditText accountHolderInput;
    protected EditText routingNumberInput;
    protected EditText confirmRoutingInput;
    protected EditText accountNumberInput;
    protected EditText confirmAccountInput;

    protected Spinner accountTypeSpinner;

    protected ImageView checkImage;
    /**
     * Null until bindBankInfo runs; the routing error methods and buildPaymentBundle dereference
     * it.
     */
    protected DataSource bankInfo;
    protected TextView routingNumberLabel;
    protected TextView confirmRoutingLabel;

    protected TextView invalidHolderText;
    protected View holderDivider;

    protected TextView invalidRoutingText;
    protected View routingDivider;

    protected TextView routingMismatchText;
    protected View confirmRoutingDivider;

    protected TextView invalidAccountText;
    protected View accountDivider;

    protected TextView accountMismatchText;
    protected View confirmAccountDivider;

    public void showRoutingError() {
        // The error text comes from bankInfo's caption, and both routing dividers are marked, not
        // just the first.
        invalidRoutingText.setText(bankInfo.getCaption());
        showTextView(invalidRoutingText);
        setPastDueColors(routingDivider, confirmRoutingDivider);
    }

    public void showRoutingInvalid() {
        // Same as showRoutingError, but the text comes from bankInfo's subtitle.
        invalidRoutingText.setText(bankInfo.getSubtitle());
        showTextView(invalidRoutingText);
        setPastDueColors(routingDivider, confirmRoutingDivider);
    }

    public void showRoutingMismatch() {
        // The mismatch message comes from bankInfo.getUrl() and goes into the separate mismatch
        // label.
        routingMismatchText.setText(bankInfo.getUrl());
        showTextView(routingMismatchText);
        setPastDueColors(routingDivider, confirmRoutingDivider);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout comes from the abstract getLayoutResId, not from getLayoutResourceId.
        View root = inflater.inflate(getLayoutResId(), container, false);

        checkImage = root.findViewById(ViewIds.billing_check_const_image);
        routingNumberLabel = root.findViewById(ViewIds.billing_routing_number_const);
        confirmRoutingLabel = root.findViewById(ViewIds.billing_confirm_routing_number_const);

        accountHolderInput = root.findViewById(ViewIds.billing_bank_account_holder_edit_text);
        routingNumberInput = root.findViewById(ViewIds.billing_routing_number_edit_text);
        confirmRoutingInput = root.findViewById(ViewIds.billing_confirm_routing_number_edit_text);
        accountNumberInput = root.findViewById(ViewIds.billing_account_number_edit_text);
        confirmAccountInput = root.findViewById(ViewIds.billing_confirm_account_number_edit_text);

        accountTypeSpinner = root.findViewById(ViewIds.billing_bank_account_account_type_spinner);

        //Errors
        invalidHolderText = root.findViewById(ViewIds.billing_invalid_bank_account_holder_text);
        holderDivider = root.findViewById(ViewIds.billing_bank_account_holder_divider);

        invalidRoutingText = root.findViewById(ViewIds.billing_invalid_routing_number_text);
        routingDivider = root.findViewById(ViewIds.billing_routing_number_divider);

        routingMismatchText = root.findViewById(ViewIds.billing_routing_numbers_dont_match_text);
        confirmRoutingDivider = root.findViewById(ViewIds.billing_confirm_routing_number_divider);

        invalidAccountText = root.findViewById(ViewIds.billing_invalid_account_number_text);
        accountDivider = root.findViewById(ViewIds.billing_account_number_divider);

        accountMismatchText = root.findViewById(ViewIds.billing_account_numbers_dont_match_text);
        confirmAccountDivider = root.findViewById(ViewIds.billing_confirm_account_number_divider);

        // Runs last, after accountTypeSpinner has been found.
        setupAccountTypeSpinner();
        return root;
    }

    @Override
    public int getLayoutResourceId() {
        // buildPaymentBundle stores this value as payment_method_type, so here the type is 0.
        return 0;
    }

    public Bundle buildPaymentBundle() {
        Bundle paymentInfo = new Bundle();
        paymentInfo.putInt("payment_method_type", getLayoutResourceId());
        int spinnerPosition = accountTypeSpinner.getSelectedItemPosition();
        // The spinner reports a negative position when nothing is selected; that case is logged
        // and the first array entry, position 0, is stored instead.
        if (spinnerPosition < 0) {
            Logger2.logError("Invalid ACH account type detected, using AchAccountTypeEnum.CHECKING");
            spinnerPosition = 0;
        }

        paymentInfo.putInt("ach_account_type", spinnerPosition);
        paymentInfo.putString("name_on_payment_method", accountHolderInput.getText().toString());
        paymentInfo.putString("routing_number", routingNumberInput.getText().toString());
        paymentInfo.putString("confirm_routing_number", confirmRoutingInput.getText().toString());
        paymentInfo.putString("account_number", accountNumberInput.getText().toString());
        paymentInfo.putString("confirm_account_number", confirmAccountInput.getText().toString());
        // Stores the same value that bindBankInfo uses as the maximum routing number length.
        paymentInfo.putInt("routing_number_length", bankInfo.getIconResId());
        return paymentInfo;
    }

    protected void setupAccountTypeSpinner() {
        // Entries come from the billing_bank_account_types array, and buildPaymentBundle stores
        // the selected index into it.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getActivity(),
                LayoutIds.alarm_spinner_item,
                getResources().getStringArray(ResArray.billing_bank_account_types));
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        accountTypeSpinner.setAdapter(adapter);
        // Both callbacks are empty; the selection is read only when buildPaymentBundle runs.
        accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {}
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    public abstract int getLayoutResId();

    protected void selectAccountType(int position) {
        // Safe to call before onCreateView has found the spinner; the call is then ignored.
        if(accountTypeSpinner != null) {
            accountTypeSpinner.setSelection(position);
        }
    }

    protected void bindBankInfo(String routingNumber) {
        // The DataSource is chosen by routing number, and its sort order is used as the image
        // resource, its title as the routing label and its key as the confirm label.
        bankInfo = PaymentUtils.getCurrencyFormatter(getActivity(), routingNumber);
        checkImage.setImageResource(bankInfo.getSortOrder());
        routingNumberLabel.setText(bankInfo.getTitle());
        confirmRoutingLabel.setText(bankInfo.getKey());

        int maxRoutingLength = bankInfo.getIconResId();
        // Replaces any existing filters on both routing inputs with one length limit; with a value
        // of 9, input stops at nine characters.
        routingNumberInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxRoutingLength) });
        confirmRoutingInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxRoutingLength) });
    }

    public void showAccountNumberError() {
        // The mismatch label keeps its layout text, and both account dividers are marked.
        showTextView(accountMismatchText);
        setPastDueColors(accountDivider, confirmAccountDivider);
    }

    public void showHolderError() {
        // Marks only the holder divider, since there is no confirm field for the holder name.
        showTextView(invalidHolderText);
        setPastDueColor(holderDivider);
    }

    public void showAccountInvalid() {
        // Uses the invalid-account label but marks both account dividers, like the mismatch case.
        showTextView(invalidAccountText);
        setPastDueColors(accountDivider, confirmAccountDivider);
    }
}
