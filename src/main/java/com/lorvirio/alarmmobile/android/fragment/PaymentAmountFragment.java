/*
 * Lets the user pick one of four payment amounts for a billing summary passed in the arguments,
 * and hands every choice to a PaymentAmountPresenter, which pushes amounts back through the
 * PaymentAmountView setters. The four options are index-matched across optionLayoutIds,
 * optionLayouts and optionRadioButtons, and the last index is the free-entry amount field.
 * Checking a button, whether from a row click, a touch on the amount field or restored state, goes
 * through onCheckedChanged, which unchecks the others and calls the matching presenter method. The
 * chosen index survives recreation through savedCheckedPosition and is applied again in onStart
 * after loadAmountDetails.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentAmountPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.PaymentAmountPresenterImpl;
import com.lorvirio.alarmmobile.android.view.CurrencyAmountEditText;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.controller.LoginCommandHandler;

import java.text.ParseException;

import app.ambient.data.SystemGroupStoreDelegate;

import app.resources2.ColorResources;
import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import app.util2.DateTimeUtils;

import app.ambient.data2.SessionManager2;

public class PaymentAmountFragment extends AlarmMvpFragment<LoginCommandHandler, PaymentAmountView, PaymentAmountPresenter> implements
        PaymentAmountView,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {


    /**
     * The order fixes each option's index: 0 balance due, 1 past due, 2 total balance, 3 other
     * amount. The index-based getters, setters and onCheckedChanged all depend on it, and the
     * other amount must stay last.
     */
    private final int[] optionLayoutIds = new int[]{
            ViewIds.balance_due_layout_button,
            ViewIds.past_due_layout_button,
            ViewIds.total_balance_layout_button,
            ViewIds.other_amount_layout_button
    };

    /**
     * Filled in onCreateView, one entry per id in optionLayoutIds. The buttons stay null until
     * then, which onSaveInstanceState checks for.
     */
    private final View[] optionLayouts = new View[optionLayoutIds.length];
    private final RadioButton[] optionRadioButtons = new RadioButton[optionLayoutIds.length];

    private TextView currencySymbolText;
    private CurrencyAmountEditText amountEditText;
    private Button continueButton;


    private TextView balanceDueDateText;
    private TextView balanceDueAmountText;

    private TextView pastDueDateText;
    private TextView pastDueAmountText;

    private TextView totalBalanceAmountText;
    private TextView totalBalanceDateText;

    private ImageView pastDueGlyph;
    /**
     * Index of the option to check again in onStart, or -1 for none. It is set only from saved
     * state.
     */
    private int savedCheckedPosition = -1;

    private static final String SAVE_INSTANCE_CHECKED_RADIO_BUTTON_RES_ID_KEY = "save_instance_checked_radio_button_pos";

    public static PaymentAmountFragment newInstance(GetBillingSummaryResponse getBillingSummaryResponse){

        PaymentAmountFragment paymentAmountFragment = new PaymentAmountFragment();

        Bundle bundle = new Bundle();

        bundle.putParcelable("billing_summary", getBillingSummaryResponse);

        paymentAmountFragment.setArguments(bundle);

        return paymentAmountFragment;
    }

    /**
     * Focus is requested at once, but the keyboard is shown 40 ms later. The host check skips it
     * if the fragment has lost its activity in the meantime.
     */
    private void showSoftKeyboard(){

        amountEditText.requestFocus();

        amountEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivityHost() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivityHost().getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.showSoftInput(amountEditText, 0);
                }
            }
        }, 40L);
    }

    /**
     * The four buttons are kept exclusive by this code. Each button it unchecks fires
     * onCheckedChanged with false, which that handler ignores.
     */
    private void uncheckOtherOptions( RadioButton radioButton ){

        for (RadioButton otherOption : optionRadioButtons){
            if ( otherOption != radioButton){
                otherOption.setChecked(false);
            }
        }
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary() {

        return getArguments().getParcelable("billing_summary");
    }

    @Override
    public void setContinueEnabled(boolean enabled) {

        continueButton.setEnabled(enabled);
    }

    @Override
    public void setOtherOptionChecked(boolean checked) {

        // The last slot is the other-amount option.
        optionRadioButtons[ optionRadioButtons.length - 1 ].setChecked(checked);
    }

    @Override
    public void setBalanceDueChecked(boolean checked) {

        optionRadioButtons[ 0 ].setChecked(checked);
    }

    @Override
    public String getAmount() {

        return amountEditText.getAmount();
    }

    /**
     * Leaving the amount field calls the parent's onFenceUpdated, just as closeScreen does before
     * closing.
     */
    private void clearAmountFocus(){

        amountEditText.clearFocus();

        super.onFenceUpdated();
    }

    @Override
    public void closeScreen() {

        super.onFenceUpdated();

        super.closeScreen();
    }

    @Override
    public void showPastDueWarning() {

        pastDueAmountText.setTextColor(getThemeColor(ColorResources.balance_past_due_color));
        pastDueGlyph.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {

        showErrorText(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            // A missing key restores -1, so no option is checked again.
            savedCheckedPosition = savedInstanceState.getInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_RES_ID_KEY,
                    -1);
        }
    }

    @Override
    public void setPastDueAmounts(String pastDueDate, String pastDueAmount) {

        pastDueDateText.setText( pastDueDate );

        pastDueAmountText.setText( pastDueAmount );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(LayoutIds.payment_amount_fragment, container, false);

        for (int i = 0; i < optionLayoutIds.length; i++){

            optionLayouts[i] = view.findViewById(optionLayoutIds[i]);

            // Each row holds its own button under the shared amount_radio_button id, so the search
            // is scoped to the row.
            optionRadioButtons[i] = optionLayouts[i].findViewById(ViewIds.amount_radio_button);

            // The row's tag is its button, which lets onClick check it without knowing the index.
            optionLayouts[i].setTag(optionRadioButtons[i]);

            optionRadioButtons[i].setOnCheckedChangeListener(this);

            optionLayouts[i].setOnClickListener(this);
        }

        currencySymbolText = view.findViewById(ViewIds.other_amount_currency_symbol_text);

        amountEditText = (CurrencyAmountEditText) view.findViewById(ViewIds.other_amount_edit_text);

        // Formatting follows the fragment's locale and the billing summary's currency. A format
        // error shows the generic billing alert.
        amountEditText.setCurrency(getLocale(), getBillingSummary().getCurrency(), new CurrencyAmountEditText.FormatErrorListener() {
            @Override
            public void onFormatError() {

                showAlert(getString(StringResources.billing_generic_error));
            }
        });
        // Tagged with the other-amount button so that a touch on the field can select that option.
        amountEditText.setTag(optionRadioButtons[optionLayoutIds.length-1]);

        amountEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Selecting on ACTION_DOWN and returning false leaves the touch to the field
                // itself, so the field still gains focus and takes input.
                if ( event.getAction() == MotionEvent.ACTION_DOWN) {

                    RadioButton radioButton = (RadioButton) v.getTag();

                    radioButton.setChecked(true);
                }

                return false;
            }
        });

        continueButton = (Button) view.findViewById(ViewIds.continue_button);

        continueButton.setText(StringResources.billing_payment_amount_continue);

        continueButton.setOnClickListener(this);

        // The rows reuse the ids amount_title, amount_text and amount_due_date_text, so each
        // lookup is made inside the row at its index.
        final TextView balanceDueTitleText = (TextView) optionLayouts[0].findViewById(ViewIds.amount_title);

        balanceDueTitleText.setText(StringResources.billing_balance_due);

        balanceDueAmountText = (TextView) optionLayouts[0].findViewById(ViewIds.amount_text);

        balanceDueDateText = (TextView) optionLayouts[0].findViewById(ViewIds.amount_due_date_text);

        final TextView pastDueTitleText = (TextView) optionLayouts[1].findViewById(ViewIds.amount_title);

        pastDueTitleText.setText(StringResources.billing_balance_past_due);

        pastDueAmountText = (TextView) optionLayouts[1].findViewById(ViewIds.amount_text);

        pastDueDateText = (TextView) optionLayouts[1].findViewById(ViewIds.amount_due_date_text);

        pastDueGlyph = (ImageView) optionLayouts[1].findViewById(ViewIds.past_due_glyph);

        final TextView totalBalanceTitleText = (TextView) optionLayouts[2].findViewById(ViewIds.amount_title);

        totalBalanceTitleText.setText(StringResources.billing_total_balance);

        totalBalanceAmountText = (TextView) optionLayouts[2].findViewById(ViewIds.amount_text);

        totalBalanceDateText = (TextView) optionLayouts[2].findViewById(ViewIds.amount_due_date_text);

        return view;
    }

    @Override
    public boolean isPastDueChecked() {

        return optionRadioButtons[1].isChecked();
    }

    @Override
    public void showGenericError() {

        showErrorText(getString(StringResources.billing_generic_error));

        clearFilters();
    }

    @Override
    public boolean isOtherOptionChecked() {

        return optionRadioButtons[optionRadioButtons.length - 1].isChecked();
    }

    @Override
    public void setBalanceDueAmounts(String balanceDueDate, String balanceDueAmount) {

        balanceDueDateText.setText( balanceDueDate );

        balanceDueAmountText.setText( balanceDueAmount );
    }

    @Override
    public PaymentAmountPresenter createPresenter() {
        return new PaymentAmountPresenterImpl(getAlarmApplication(), new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    public int getTitleId() {
        return StringResources.billing_title_payment_amount;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public String formatAmount(String amount) throws ParseException {

        // The string is passed to a medium date formatter. A ParseException is thrown on to the
        // caller.
        return DateTimeUtils.formatMediumDateString(getViewContext(), amount);
    }

    /**
     * Saves the first checked index; for example, 2 when total balance is checked. If a null
     * button is met first, before the views exist, the earlier savedCheckedPosition is saved
     * instead. With views present and nothing checked, no key is written, so restore gives -1.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        if (optionRadioButtons != null) {

            for (int i=0; i<optionRadioButtons.length; i++) {

                if ((optionRadioButtons[i] != null) && (optionRadioButtons[i].isChecked())){

                    outState.putInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_RES_ID_KEY, i);

                    return;
                }
                else if (optionRadioButtons[i] == null){

                    outState.putInt(SAVE_INSTANCE_CHECKED_RADIO_BUTTON_RES_ID_KEY, savedCheckedPosition);

                    return;
                }
            }
        }
    }

    @Override
    public void onStart() {

        super.onStart();

        // The presenter loads amounts before the saved option is checked again. That check runs
        // onCheckedChanged, so the presenter also hears about the restored choice.
        getPresenter().loadAmountDetails();

        if (savedCheckedPosition>-1){

            // savedCheckedPosition is not reset here, so each later onStart checks the same option
            // again.
            optionRadioButtons[savedCheckedPosition].setChecked(true);
        }
    }

    @Override
    public void setPastDueChecked(boolean checked) {

        optionRadioButtons[1].setChecked(checked);
    }

    @Override
    public boolean isBalanceDueChecked() {

        return optionRadioButtons[0].isChecked();
    }

    @Override
    public boolean isTotalBalanceChecked() {

        return optionRadioButtons[2].isChecked();
    }

    /**
     * Only the newly checked button acts. The other-amount option opens input and the keyboard;
     * any other option clears the amount focus and calls the presenter for its index: 0
     * onPayFullBalance, 1 onPayCurrentDue, 2 onPayMinimumDue.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {

            RadioButton radioButton = (RadioButton) buttonView;

            uncheckOtherOptions(radioButton);

            if (radioButton == optionRadioButtons[optionRadioButtons.length - 1]) {

                getPresenter().showAmountInput();

                showSoftKeyboard();
            } else {

                clearAmountFocus();

                if (radioButton == optionRadioButtons[0]){

                    getPresenter().onPayFullBalance();
                }
                else if (radioButton == optionRadioButtons[1]){

                    getPresenter().onPayCurrentDue();
                }
                else if (radioButton == optionRadioButtons[2]){

                    getPresenter().onPayMinimumDue();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        // Row clicks only check the tagged button and leave the rest to onCheckedChanged. The
        // continue button asks the presenter to submit.
        if (view.getId() == ViewIds.balance_due_layout_button ||
                view.getId() == ViewIds.past_due_layout_button ||
                view.getId() == ViewIds.total_balance_layout_button ||
                view.getId() == ViewIds.other_amount_layout_button) {

            RadioButton radioButton = (RadioButton) view.getTag();

            radioButton.setChecked(true);
        } else if (view.getId() == ViewIds.continue_button) {

            getPresenter().submitAmount();
        }
    }

    @Override
    public void navigateToPaymentType(GetBillingSummaryResponse getBillingSummaryResponse, String amount){

        openFragment(PaymentTypeFragment.newInstance(getBillingSummaryResponse, amount), true);
    }

    @Override
    public void navigateToOtherPaymentType(GetBillingSummaryResponse getBillingSummaryResponse, String amount){

        openFragment(OtherPaymentTypeFragment.newInstance(getBillingSummaryResponse, amount), true);
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void setTotalBalanceAmounts(String totalBalanceDate, String totalBalanceAmount) {

        totalBalanceDateText.setText( totalBalanceDate );

        totalBalanceAmountText.setText( totalBalanceAmount);
    }

    @Override
    public void setCurrencySymbol(String currencySymbol) {

        currencySymbolText.setText( currencySymbol );
    }
}
