/*
 * Lets the user choose between the payment method on record and another payment method, then hands
 * that choice to a presenter. The two radio buttons sit in separate row layouts, so the fragment
 * keeps them mutually exclusive itself in onCheckedChanged, and a tap on a row checks the radio
 * button stored in that row's tag. In onResume the presenter may fill in and preselect the
 * on-record method through showOnRecordPaymentMethod. On Continue the presenter can read
 * isOnRecordPaymentChecked or isOtherPaymentChecked and then call one of the two navigate methods.
 * The billing summary and amount travel in the arguments bundle.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentTypePresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.PaymentTypePresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.controller.LoginCommandHandler;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

public class PaymentTypeFragment extends AlarmMvpFragment<LoginCommandHandler, PaymentTypeView, PaymentTypePresenter> implements PaymentTypeView, View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Bundle key for the index into radioButtons of the checked option; when it is absent,
     * onCreate reads -1, meaning nothing was checked.
     */
    private static final String SAVE_INSTANCE_CHECKED_RADIO_BUTTON_POS = "save_instance_checked_radio_button_pos";

    private TextView onRecordText;
    private TextView onRecordNumberText;
    private Button continueButton;
    private RadioButton onRecordRadioButton;
    private RadioButton otherPaymentRadioButton;
    private RelativeLayout onRecordLayoutButton;
    private RelativeLayout otherPaymentLayoutButton;
    private View paymentOptionsContainer;

    /**
     * Index 0 holds the on-record button and index 1 the other-payment button; these indexes are
     * what gets saved and restored, so they must keep this order.
     */
    private final RadioButton[] radioButtons = new RadioButton[2];
    /**
     * Position restored from saved state, or -1 when there is nothing to restore; it is not
     * updated as the user changes the choice.
     */
    private int checkedRadioButtonPos = -1;

    /**
     * The argument keys written here are read back by getBillingSummary and getAmountToPay, so
     * both sides must use the same strings.
     */
    public static PaymentTypeFragment newInstance(GetBillingSummaryResponse billingSummary, String amountToPay)
    {
        PaymentTypeFragment paymentTypeFragment = new PaymentTypeFragment();

        Bundle extras = new Bundle();
        extras.putParcelable("billing_summary", billingSummary);
        extras.putString("amount_to_pay", amountToPay);

        paymentTypeFragment.setArguments(extras);

        return paymentTypeFragment;
    }

    private void setRadioChecked(RadioButton radioButton, boolean checked)
    {
        radioButton.setChecked(checked);
    }

    /**
     * Clears every button except the given one. Unchecking fires onCheckedChanged with isChecked
     * false, which does nothing, so this never recurses.
     */
    private void uncheckOtherRadioButtons(RadioButton selectedOptionChangedRadioButton)
    {
        for (RadioButton selectedOption : radioButtons)
        {
            if (selectedOption != selectedOptionChangedRadioButton)
            {
                setRadioChecked(selectedOption, false);
            }
        }
    }

    @Override
    public int getTitleId()
    {
        return StringResources.billing_title_payment_type;
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary()
    {
        return requireArguments().getParcelable("billing_summary");
    }

    @Override
    public void navigateToOtherPaymentType(GetBillingSummaryResponse billingSummary, String amountToPay)
    {
        openFragment(OtherPaymentTypeFragment.newInstance(billingSummary, amountToPay), true);
    }

    @Override
    public void navigateToPaymentVerification(GetBillingSummaryResponse billingSummary, PaymentMethodInfo selectedPaymentMethodInfo, String amountToPay)
    {
        openFragment(PaymentVerificationFragment.newInstance(billingSummary, selectedPaymentMethodInfo, amountToPay), true);
    }

    @Override
    public boolean isBackArrowShown()
    {
        return true;
    }

    @Override
    public boolean isTransitionEnabled()
    {
        return true;
    }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(LayoutIds.payment_type_fragment, container, false);

        onRecordLayoutButton = rootView.findViewById(ViewIds.payment_method_on_record_layout_button);
        // The chained assignment fills the array slot and the field at once; slot 0 and slot 1
        // must match the order described on radioButtons.
        radioButtons[0] = onRecordRadioButton = rootView.findViewById(ViewIds.payment_method_on_record_radio_button);
        otherPaymentLayoutButton = rootView.findViewById(ViewIds.other_payment_method_layout_button);
        radioButtons[1] = otherPaymentRadioButton = rootView.findViewById(ViewIds.other_payment_method_radio_button);

        // The row layouts carry their radio button so a tap on the row checks it
        onRecordLayoutButton.setTag(onRecordRadioButton);
        otherPaymentLayoutButton.setTag(otherPaymentRadioButton);

        continueButton = rootView.findViewById(ViewIds.continue_button);
        continueButton.setText(StringResources.billing_payment_amount_continue);

        onRecordText = rootView.findViewById(ViewIds.payment_method_on_record_text);
        onRecordNumberText = rootView.findViewById(ViewIds.payment_method_number_text);
        paymentOptionsContainer = rootView.findViewById(ViewIds.payment_options_container);

        // Both buttons report to onCheckedChanged, which makes sure at most one stays checked.
        onRecordRadioButton.setOnCheckedChangeListener(this);
        otherPaymentRadioButton.setOnCheckedChangeListener(this);

        onRecordLayoutButton.setOnClickListener(this);
        otherPaymentLayoutButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);

        return rootView;
    }

    @Override
    public PaymentTypePresenter createPresenter()
    {
        return new PaymentTypePresenterImpl(getAppComponent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // On a fresh start the position stays -1, so onResume restores nothing.
        if (savedInstanceState != null)
        {
            checkedRadioButtonPos = savedInstanceState.getInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_POS, -1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if (radioButtons != null)
        {
            // Saves the index of the first checked button. If both buttons exist and neither is
            // checked, no key is written and onCreate falls back to -1. Example: with other
            // payment checked, slot 0 is unchecked and slot 1 is checked, so 1 is saved.
            for (int i = 0; i < radioButtons.length; i++)
            {
                // Views not created yet: keep the previously restored position
                if (radioButtons[i] == null)
                {
                    outState.putInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_POS, checkedRadioButtonPos);
                    return;
                }
                else if (radioButtons[i] != null && radioButtons[i].isChecked())
                {
                    outState.putInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_POS, i);
                    return;
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The restored choice is applied after this presenter call. If the call checks the
        // on-record button through showOnRecordPaymentMethod, the saved choice still wins.
        getPresenter().onEditPaymentType();

        if (checkedRadioButtonPos > -1)
        {
            // Checking a button here fires onCheckedChanged, which unchecks the other one.
            radioButtons[checkedRadioButtonPos].setChecked(true);
        }
    }

    @Override
    public String getAmountToPay()
    {
        return requireArguments().getString("amount_to_pay");
    }

    @Override
    public boolean isOnRecordPaymentChecked()
    {
        // Read when the presenter decides where to go next; it needs the views created in
        // onCreateView.
        return onRecordRadioButton.isChecked();
    }

    @Override
    public boolean isOtherPaymentChecked()
    {
        return otherPaymentRadioButton.isChecked();
    }

    @Override
    public void showOnRecordPaymentMethod(String paymentText, String number)
    {
        onRecordText.setText(paymentText);
        onRecordNumberText.setText(number);

        // Preselects the on-record option, which unchecks the other option through
        // onCheckedChanged, and only then reveals the options container.
        onRecordRadioButton.setChecked(true);
        paymentOptionsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked)
        {
            // The cast holds because only the two radio buttons register this listener.
            uncheckOtherRadioButtons((RadioButton) compoundButton);
        }
    }

    @Override
    public void onClick(View view)
    {
        // Continue leaves the decision to the presenter. A row tap checks the radio button that
        // onCreateView stored in that row's tag, and its listener then clears the other one.
        if (view.getId() == ViewIds.continue_button)
        {
            getPresenter().onTypeSelected();
        }
        else if (view.getId() == ViewIds.payment_method_on_record_layout_button)
        {
            ((RadioButton) view.getTag()).setChecked(true);
        }
        else if (view.getId() == ViewIds.other_payment_method_layout_button)
        {
            ((RadioButton) view.getTag()).setChecked(true);
        }
    }
}
