package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import app.events.model.IconIds;
import app.payment.presenter.RemoveView;
import gates.PaymentAmountGate;
import gates.PaymentMethodGate;
import app.res.ColorRes;
import app.resources2.ColorResources;
import app.resources2.StringResources;
import app.ui.binding2.BillingSummaryBinding;
import app.util2.DateTimeUtils;

import com.lorvirio.alarmmobile.android.presenter.billing.BillingSummaryPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.BillingSummaryPresenterImpl;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import java.text.ParseException;

/**
 * Billing summary screen. The presenter decides which show and hide methods run; this class only
 * updates views.
 */
public class BillingSummaryFragment extends AlarmMvpFragment<RemoveView, BillingSummaryView, BillingSummaryPresenter> implements BillingSummaryView
{
    // binding holds the inflated views for access in other methods
    private BillingSummaryBinding binding;

    // showAutoPaySection makes the auto payment date text and the next payment text visible
    @Override
    public void showAutoPaySection()
    {
        binding.autoPaymentDateText.setVisibility(View.VISIBLE);
        binding.nextPaymentText.setVisibility(View.VISIBLE);
    }

    // hideAutoPaySection hides the auto payment date text and the next payment text
    @Override
    public void hideAutoPaySection()
    {
        binding.autoPaymentDateText.setVisibility(View.GONE);
        binding.nextPaymentText.setVisibility(View.GONE);
    }

    // showAutoPayOn updates the auto payment view with the "on" color, icon, and text
    @Override
    public void showAutoPayOn(String date)
    {
        binding.autoPaymentGlyph.setImageResource(IconIds.check);
        setImageTint(binding.autoPaymentGlyph, resolveColor(ColorResources.glyph_auto_pay_on));

        binding.autoPaymentToggleText.setText(StringResources.billing_auto_payment_on);
        binding.autoPaymentToggleText.setTextColor(resolveColor(ColorResources.pay_text));

        binding.autoPaymentDateText.setText(date);
    }

    // showAutoPayOff updates the auto payment view with the "off" color, icon, and text
    @Override
    public void showAutoPayOff(String date)
    {
        binding.autoPaymentGlyph.setImageResource(IconIds.open_sensor);
        setImageTint(binding.autoPaymentGlyph, resolveColor(ColorResources.open_sensor_glyph));

        binding.autoPaymentToggleText.setText(StringResources.billing_auto_payment_off);
        binding.autoPaymentToggleText.setTextColor(resolveColor(ColorRes.card_text_color));

        binding.autoPaymentDateText.setText(date);
    }

    // showBalancePastDue sets the past due color on the balance and shows the past due glyph and label
    @Override
    public void showBalancePastDue(String billingAmount, String dueDate)
    {
        binding.balanceDueGlyph.setVisibility(View.VISIBLE);
        binding.balanceDueTitle.setText(StringResources.billing_balance_past_due);
        binding.balanceDueAmountText.setText(billingAmount);
        binding.balanceDueAmountText.setTextColor(resolveColor(ColorResources.balance_past_due_color));
        binding.balanceDueDateText.setText(dueDate);
    }

    // showBalanceDue sets the regular card text color on the balance
    @Override
    public void showBalanceDue(String amount, String dueDate)
    {
        // The past-due glyph is hidden again in case an earlier past-due state showed it.
        binding.balanceDueGlyph.setVisibility((View.GONE));
        binding.balanceDueTitle.setText(StringResources.billing_balance_due);
        binding.balanceDueAmountText.setText(amount);
        binding.balanceDueAmountText.setTextColor(resolveColor(ColorRes.card_text_color));
        binding.balanceDueDateText.setText(dueDate);
    }

    @Override
    public void showCreditInfoAlt(String cardType, String accountNumber){

        // Same fields as showCreditInfo; only the glyph differs (bank icon instead of credit
        // card).
        binding.paymentMethodGlyph.setImageResource(IconIds.bank);
        binding.paymentMethodText.setText(cardType);
        binding.paymentMethodNumberText.setText(accountNumber);
    }

    @Override
    public void showCreditInfo(String cardType, String accountNumber)
    {
        binding.paymentMethodGlyph.setImageResource(IconIds.credit_card);
        binding.paymentMethodText.setText(cardType);
        binding.paymentMethodNumberText.setText((accountNumber));
    }

    // showAddPaymentOption shows the payment method button and hides the add payment button
    @Override
    public void showAddPaymentOption()
    {
        binding.paymentMethodButton.setVisibility(View.VISIBLE);
        binding.noPaymentMethodButton.setVisibility(View.GONE);
    }

    @Override
    public void hideAddPaymentButton()
    {
        // Hides both buttons, so no payment-method entry point is visible.
        binding.paymentMethodButton.setVisibility(View.GONE);
        binding.noPaymentMethodButton.setVisibility(View.GONE);
    }

    @Override
    public void showAddPaymentButton()
    {
        binding.paymentMethodButton.setVisibility(View.GONE);
        binding.noPaymentMethodButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGenericError()
    {
        showErrorMessage(getString(StringResources.billing_generic_error));
    }

    @Override
    public void showError(String error)
    {
        showErrorMessage(error);
    }

    private void showErrorMessage(String error)
    {
        // Stops the refresh indicators and clears filters before the alert appears.
        hideMessage();
        super.clearFilters();
        super.showAlert(error);
    }

    @Override
    public void hideMessage()
    {
        // Ends the swipe-refresh animation and hides the progress bar; the content container is
        // left as it is.
        super.finishRefresh();
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress()
    {
        // Hides the progress indicators and reveals the content container, which onCreateView
        // starts hidden.
        hideMessage();
        binding.containerView.setVisibility(View.VISIBLE);
    }

    @Override
    public String formatDate(String dateString) throws ParseException
    {
        // ParseException from an unparseable date propagates to the caller.
        return DateTimeUtils.formatMediumDateString(getViewContext(), dateString);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The summary is reloaded on every start, not only the first one.
        boolean returningFromBackStack = isReturningFromBackStack();
        getPresenter().onBillingDateChanged(getCustomerId(), returningFromBackStack);
    }

    private boolean isReturningFromBackStack()
    {
        // Requires arguments to be set, as newInstance does; the flag defaults to false when the
        // key is absent.
        return getArguments().getBoolean("returning_from_back_stack", false);
    }

    // onCreateView inflates the layout and sets up the click listeners
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The superclass view is discarded; the returned root comes from the binding.
        super.onCreateView(inflater, container, savedInstanceState);

        // inflate the layout and store the views inside the binding variable
        binding = BillingSummaryBinding.inflate(inflater, container, false);

        // Hidden until showProgress makes it visible.
        binding.containerView.setVisibility(View.GONE);

        // show payment amount fragment
        binding.payButton.setOnClickListener(this::onPaymentAmountClick);

        // show view payment method fragment if there is a payment method or show fragment to add a payment method if there is not
        binding.paymentMethodButton.setOnClickListener(this::onPaymentMethodClick);
        binding.noPaymentMethodButton.setOnClickListener(this::onAddPaymentClick);

        // show transaction history fragment
        binding.transactionHistoryButton.setOnClickListener(this::onHistoryClick);


        return binding.getRoot();
    }

    // event and error handling functions

    @Override
    public void doRefresh()
    {
        // Pull-to-refresh always passes true, the same value onStart passes when returning from
        // the back stack.
        getPresenter().onBillingDateChanged(getCustomerId(), true);
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout()
    {
        return binding.swipeRefreshLayout;
    }

    @Override
    public boolean isSwipeRefreshEnabled()
    {
        return true;
    }

    // onPaymentAmountClick opens payment amount fragment after permission checking
    private void onPaymentAmountClick(View v)
    {
        if(checkPermission(new PaymentAmountGate()))
        {
            openFragment(PaymentAmountFragment.newInstance(getPresenter().getSummary()), true);
        }
    }

    // onPaymentMethodClick opens the view payment method fragment after permission checking if there is a summary
    private void onPaymentMethodClick(View v)
    {
        // Both the gate and a loaded summary are required; otherwise the click does nothing.
        if(checkPermission(new PaymentMethodGate()) && getPresenter().hasSummary())
        {
            openFragment(ViewPaymentMethodFragment.newInstance(getPresenter().getSummary()), true);
        }
    }

    // onAddPaymentClick opens the adding payment option screen after permission checking
    private void onAddPaymentClick(View v)
    {
        if(checkPermission(new PaymentMethodGate()))
        {
            // Opens the add screen with the add-payment title, the current summary and value 1.
            openFragment(AddEditPaymentMethodWithSetAutoPayFragment.newInstance(StringResources.billing_title_add_payment, getPresenter().getSummary(), 1), true);
        }
    }

    // onHistoryClick opens transaction history fragment without needing permission
    private void onHistoryClick(View v)
    {
        openFragment(new TransactionHistoryFragment(), true);
    }

    // misc

    public static BillingSummaryFragment newInstance(Bundle args)
    {
        BillingSummaryFragment fragment = new BillingSummaryFragment();
        // Stored so isReturningFromBackStack can read the returning_from_back_stack flag in
        // onStart.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isHomeAsUpEnabled()
    {
        return true;
    }

    @Override
    public int getTitleId()
    {
        return StringResources.billing_title;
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
    public BillingSummaryPresenter createPresenter()
    {
        // Each call builds a new presenter with a new store delegate and session manager.
        return new BillingSummaryPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2());
    }
}
