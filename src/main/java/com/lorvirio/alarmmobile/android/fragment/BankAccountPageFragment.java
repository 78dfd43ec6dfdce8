/*
 * Bank-account entry page hosted inside a parent fragment that is cast to OtherPaymentTypeView.
 * onCreateView hides the nickname row and makes the continue button call the parent's
 * onRefreshClicked. onViewCreated registers the page with the parent, preselects account type 0
 * and binds bank info using the currency from the parent's billing summary. refreshOnShow calls
 * the parent's clearBankAccountPage.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

public class BankAccountPageFragment extends BankAccountBase
{
    @Override
    public int getLayoutResId()
    {
       return LayoutIds.bank_account_page_fragment;
    }

    @Override
    public Bundle buildPaymentBundle()
    {
        Bundle args = super.buildPaymentBundle();
        // The nickname field is hidden on this page, so the bundle gets the billing_bank_account
        // string rather than user input.
        args.putString("nickname", getString(StringResources.billing_bank_account));

        return args;
    }

    private OtherPaymentTypeView getOtherPaymentTypeView()
    {
        // The cast throws ClassCastException if the parent is some other fragment type.
        return (OtherPaymentTypeView) getParentFragment();
    }

    public void hideBillingFields()
    {
        // Only the five fields this page shows are listed; the nickname error label and divider
        // are left out because that row is hidden.
        TextView[] textViews = new TextView[]{invalidHolderText, invalidRoutingText, routingMismatchText, invalidAccountText, accountMismatchText};
        View[] dividers = new View[]{holderDivider, routingDivider, confirmRoutingDivider, accountDivider, confirmAccountDivider};
        hideTextViews(textViews);
        setDividerColors(dividers);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        getOtherPaymentTypeView().setBankAccountPage(this);
        selectAccountType(0);
        // Runs after setBankAccountPage, so the parent already holds this page when bank info is
        // bound.
        bindBankInfo(getOtherPaymentTypeView().getBillingSummary().getCurrency());
    }

    public void emptyHook() {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class inflates the layout; the nickname views are looked up afterwards and set
        // to GONE.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        TextView nicknameText = view.findViewById(ViewIds.billing_bank_account_nickname_const);
        nicknameText.setVisibility(View.GONE);
        EditText nicknameField = view.findViewById(ViewIds.billing_bank_account_nickname_edit_text);
        nicknameField.setVisibility(View.GONE);
        View nicknameDivider = view.findViewById(ViewIds.billing_bank_account_nickname_divider);
        nicknameDivider.setVisibility(View.GONE);

        Button confirmButton = view.findViewById(ViewIds.bank_account_continue_button);
        confirmButton.setText(StringResources.billing_payment_amount_continue);
        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getOtherPaymentTypeView().onRefreshClicked();
            }
        });

        return view;
    }

    @Override
    public void refreshOnShow()
    {
        super.refreshOnShow();
        // The parent is cleared only after the base refresh completes.
        getOtherPaymentTypeView().clearBankAccountPage();
    }
}
