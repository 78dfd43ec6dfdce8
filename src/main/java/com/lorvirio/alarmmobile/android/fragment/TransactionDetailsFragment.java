/*
 * Displays one billing transaction's details, reading every value back from the argument bundle
 * that newInstance fills. onCreateView copies the description, label and amount strings into their
 * views. For the authorization number and the payment method, a boolean flag either hides the row
 * and its divider or fills its text. The toolbar title comes from the "title" argument through
 * getTitleString2.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class TransactionDetailsFragment extends AlarmFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(LayoutIds.transaction_details_fragment, container, false);
        TextView descriptionText = (TextView) root.findViewById(ViewIds.billing_transaction_details_description_text);
        TextView descriptionLabel = (TextView) root.findViewById(ViewIds.billing_transaction_details_balance_label);
        TextView amountText = (TextView) root.findViewById(ViewIds.billing_transaction_details_amount_text);
        TextView authNumText = (TextView) root.findViewById(ViewIds.billing_transaction_details_authorization_text);
        TextView payMethodText = (TextView) root.findViewById(ViewIds.billing_transaction_details_pay_method_text);
        View authContainer = root.findViewById(ViewIds.billing_transaction_details_auth_layout);
        View authSpacer = root.findViewById(ViewIds.billing_transaction_details_auth_divider);
        View payMethodContainer = root.findViewById(ViewIds.billing_transaction_details_pay_method_layout);
        View payMethodSpacer = root.findViewById(ViewIds.billing_transaction_details_pay_method_divider);

        descriptionText.setText(getStringArg("description"));
        // The "label" argument fills the view found by the balance label id.
        descriptionLabel.setText(getStringArg("label"));
        amountText.setText(getStringArg("amount"));

        // A missing flag reads as false, so the row stays visible and gets the string argument,
        // which is null when absent.
        if (getBooleanArg("hide_auth_num")) {
            authContainer.setVisibility(View.GONE);
            authSpacer.setVisibility(View.GONE);
        } else {
            authNumText.setText(getStringArg("auth_num"));
        }

        if (getBooleanArg("hide_payment_method")) {
            payMethodContainer.setVisibility(View.GONE);
            payMethodSpacer.setVisibility(View.GONE);
        } else {
            payMethodText.setText(getStringArg("method"));
        }

        return root;

    }

    @Override
    public String getTitleString2() {
        return getStringArg("title");
    }

    /**
     * Stores each parameter under a fixed key that onCreateView and getTitleString2 read back;
     * payment_method goes under "method", so writer and reader keys must stay in step.
     */
    public static TransactionDetailsFragment newInstance(String title, String description, String label, String amount,
                                                         boolean hide_auth_num, String auth_num,
                                                         boolean hide_payment_method, String payment_method) {
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();

        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("label", label);
        args.putString("amount", amount);
        args.putBoolean("hide_auth_num", hide_auth_num);
        args.putString("auth_num", auth_num);
        args.putBoolean("hide_payment_method", hide_payment_method);
        args.putString("method", payment_method);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the arguments set by newInstance; when the fragment has no arguments, this throws
     * NullPointerException. A missing key returns null.
     */
    private String getStringArg(String key) {
        return getArguments().getString(key);
    }

    private boolean getBooleanArg(String key) {
        // A missing key returns false.
        return getArguments().getBoolean(key);
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }
}
