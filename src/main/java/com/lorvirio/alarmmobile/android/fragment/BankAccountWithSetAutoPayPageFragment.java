/*
 * Bank-account page with an editable nickname and an auto-pay switch, hosted by a parent fragment
 * cast to AddEditPaymentMethodWithSetAutoPayView. onCreateView looks up the nickname views and the
 * switch, and routes taps on the switch to the parent's saveAutoPay. onViewCreated registers the
 * page with the parent. When the billing summary is closed and its payment method type equals
 * getLayoutResourceId(), it also prefills the nickname, switch and account type, and sets the
 * parent's payment type to 1. buildPaymentBundle adds "nickname" and "auto_pay_enabled" to the
 * base bundle.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class BankAccountWithSetAutoPayPageFragment extends BankAccountBase
{
    /**
     * These four views stay null until onCreateView runs, so buildPaymentBundle and the public
     * setters need a created view.
     */
    private TextView invalidNicknameText;
    private EditText nicknameField;
    private View nicknameDivider;
    private BrandedSwitch autoPaySwitch;

    @Override
    public int getLayoutResId()
    {
        return LayoutIds.bank_account_w_auto_pay_page_fragment;
    }

    @Override
    public Bundle buildPaymentBundle()
    {
        Bundle args = super.buildPaymentBundle();
        args.putString("nickname", nicknameField.getText().toString());
        args.putBoolean("auto_pay_enabled", autoPaySwitch.isChecked());

        return args;
    }

    private AddEditPaymentMethodWithSetAutoPayView getAddEditView()
    {
        return (AddEditPaymentMethodWithSetAutoPayView) getParentFragment();
    }

    public void hideFields()
    {
        TextView[] textViews = new TextView[]{invalidNicknameText, invalidHolderText, invalidRoutingText, routingMismatchText, invalidAccountText, accountMismatchText};
        View[] dividers = new View[]{nicknameDivider, holderDivider, routingDivider, confirmRoutingDivider, accountDivider, confirmAccountDivider};
        hideTextViews(textViews);
        setDividerColors(dividers);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        getAddEditView().setBankAccountPage(this);

        GetBillingSummaryResponse billingSummary = getAddEditView().getBillingSummary();

        // In any other case only the currency binding below runs, and the fields keep their layout
        // defaults.
        if(billingSummary.isClosed())
        {
            PaymentMethodInfo paymentMethod = billingSummary.getPaymentMethod();

            if(paymentMethod.getType() == getLayoutResourceId())
            {
                setNickname(paymentMethod.getPaymentMethodId());
                getAddEditView().setPaymentType(1);
                autoPaySwitch.setChecked(billingSummary.isPaperless());
                selectAccountType(paymentMethod.getOrder());
            }
        }

        bindBankInfo(billingSummary.getCurrency());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        nicknameField = view.findViewById(ViewIds.billing_bank_account_nickname_edit_text);
        invalidNicknameText = view.findViewById(ViewIds.billing_invalid_bank_account_nickname_text);
        nicknameDivider = view.findViewById(ViewIds.billing_bank_account_nickname_divider);
        autoPaySwitch = view.findViewById(ViewIds.billing_auto_pay_toggle);

        autoPaySwitch.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int action = event.getAction();
                // Events other than ACTION_DOWN return false, so the switch handles them normally.
                if (action != MotionEvent.ACTION_DOWN)
                {
                    return false;
                }

                // isChecked is read on the down event, before the switch toggles, so saveAutoPay
                // gets the state shown before the tap. If saveAutoPay returns true, the event is
                // consumed and the switch does not handle it.
                return getAddEditViewOf(BankAccountWithSetAutoPayPageFragment.this).saveAutoPay(getAutoPaySwitchOf(BankAccountWithSetAutoPayPageFragment.this).isChecked(), getLayoutResourceId());
            }
        });

        return view;
    }

    /**
     * Pairs with hideFields, which hides the label and resets the divider color again.
     */
    public void showNicknameError()
    {
        showTextView(invalidNicknameText);
        setPastDueColor(nicknameDivider);
    }

    void setNickname(final String nickname)
    {
        nicknameField.setText(nickname);
    }

    /**
     * Enabling controls whether the switch accepts input, while setAutoPayChecked changes only its
     * displayed state.
     */
    public void setAutoPayEnabled(boolean autoPayEnabled)
    {
        autoPaySwitch.setEnabled(autoPayEnabled);
    }

    public void setAutoPayChecked(boolean checked)
    {
        autoPaySwitch.setChecked(checked);
    }

    @Override
    public void refreshOnShow()
    {
        super.refreshOnShow();
        getAddEditView().clearBankAccountPage();
    }

    /**
     * These static accessors let the anonymous touch listener reach this fragment's switch and
     * parent.
     */
    static BrandedSwitch getAutoPaySwitchOf(BankAccountWithSetAutoPayPageFragment view)
    {
        return view.autoPaySwitch;
    }

    static AddEditPaymentMethodWithSetAutoPayView getAddEditViewOf(BankAccountWithSetAutoPayPageFragment view)
    {
        return view.getAddEditView();
    }
}
