/*
 * Shows the customer's current payment method and an auto-pay switch, acting as the view half of
 * an MVP pair with ViewPaymentMethodPresenter. The billing summary is stored as a parcelable
 * argument by newInstance and read back by getBillingSummary, so the fragment should be built
 * through newInstance. Each onResume asks the presenter to bind the payment method, and the
 * presenter calls back into showCreditCardDetails or showBankAccountDetails and the auto-pay
 * setters, which write into views cached in onCreateView. Touches on the switch and results from
 * the billing terms dialog (request code 1) are passed to the presenter along with the customer
 * id.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.presenter.billing.ViewPaymentMethodPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.ViewPaymentMethodPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.events.model.IconIds;
import app.payment.presenter.BillView;
import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import dialogs.DialogFactory;

/**
 * Displays current payment method details.
 */

public class ViewPaymentMethodFragment extends AlarmMvpFragment<BillView, ViewPaymentMethodView, ViewPaymentMethodPresenter> implements ViewPaymentMethodView {
    /**
     * Its touches are intercepted by the listener set in onCreateView, while its checked and
     * enabled states are driven by the presenter through setAutoPayChecked and setAutoPayEnabled.
     */
    private BrandedSwitch autoPaySwitch;

    /**
     * These views are looked up once in onCreateView and written by the show... methods, so those
     * methods can only run after the view has been created.
     */
    private ImageView bankGlyph;
    private TextView nicknameText;
    private TextView numberText;
    private View creditCardLayout;
    private TextView nameOnCardText;
    private TextView expiryText;

    public static ViewPaymentMethodFragment newInstance(GetBillingSummaryResponse billingSummaryResponse) {
        final ViewPaymentMethodFragment fragment = new ViewPaymentMethodFragment();
        final Bundle extras = new Bundle();
        // The key "billing_summary" must match the one read in getBillingSummary.
        extras.putParcelable("billing_summary", billingSummaryResponse);
        fragment.setArguments(extras);

        return fragment;
    }

    @Override
    public ViewPaymentMethodPresenter createPresenter() {
        return new ViewPaymentMethodPresenterImpl(AlarmMobile.getInstance());
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary() {
        // Returns the summary that newInstance stored under "billing_summary".
        return getArguments().getParcelable("billing_summary");
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only request code 1 is handled, the same code given to the billing terms dialog in
        // showDialog; results for any other request are ignored.
        if (requestCode != 1) {
            return;
        }
        // For request 1, a result code of 1 makes the presenter enable auto-pay for the current
        // customer, and any other result code only calls showLoading on the presenter.
        if (resultCode == 1) {
            getPresenter().enableAutoPay(getCustomerId());
            return;
        }
        getPresenter().showLoading();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        final View rootView = inflater.inflate(LayoutIds.view_payment_method_fragment, container, false);

        nicknameText = (TextView) rootView.findViewById(ViewIds.view_payment_method_nickname_text);
        numberText = (TextView) rootView.findViewById(ViewIds.view_payment_method_number_text);
        bankGlyph = (ImageView) rootView.findViewById(ViewIds.view_payment_method_bank_glyph);
        creditCardLayout = rootView.findViewById(ViewIds.view_payment_method_credit_card_layout);
        nameOnCardText = (TextView) rootView.findViewById(ViewIds.view_payment_method_name_on_credit_card_text);
        expiryText = (TextView) rootView.findViewById(ViewIds.view_payment_method_credit_card_exp_text);

        autoPaySwitch = (BrandedSwitch) rootView.findViewById(ViewIds.billing_auto_pay_toggle);
        autoPaySwitch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                // Only ACTION_DOWN reaches the presenter, so one tap gives one toggleAutoPay call
                // rather than one per move or up event; every other action returns false and goes
                // on to the switch.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The presenter receives the checked state from before the tap; a true result
                // consumes the down event so the switch's own touch handling does not get it, and
                // false lets the switch handle it normally.
                return getPresenter().toggleAutoPay(getCustomerId(), autoPaySwitch.isChecked());
            }
        });

        return rootView;
    }

    @Override
    public void setAutoPayEnabled(final boolean autoPayEnabled) {
        // Enabled only governs whether the user can interact with the switch; the checked state is
        // set separately by setAutoPayChecked.
        autoPaySwitch.setEnabled(autoPayEnabled);
    }

    @Override
    public void startAddPaymentMethod() {
        super.showDialogFragment(DialogFactory.createEmptyDialogWithProgress(this));
    }

    @Override
    public void showDialog(final String message) {
        // Request code 1 here is the one onActivityResult checks; the message becomes the dialog
        // text and the extras bundle is empty.
        super.showDialogFragment(DialogFactory.createBillingTermsDialog(this,
                1,
                message,
                new Bundle()));
    }

    @Override
    public void showErrorMessage(final String message) {
        super.showErrorText(message);
    }

    @Override
    public void showCreditCardDetails(final String nickname, final String number, final String nameOnCard, final String expiryDate) {
        nicknameText.setText(nickname);
        numberText.setText(number);

        // The card-only layout is made visible here and the bank glyph only in
        // showBankAccountDetails; neither method hides the other's view.
        creditCardLayout.setVisibility(View.VISIBLE);
        nameOnCardText.setText(nameOnCard);

        expiryText.setText(expiryDate);
    }

    @Override
    public void showBankAccountDetails(final String nickname, final String number) {
        nicknameText.setText(nickname);
        numberText.setText(number);
        bankGlyph.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress22() {
        super.onFragmentResumed();
    }

    @Override
    public void openEditPaymentMethod() {
        // The edit screen gets the edit-payment title and the same billing summary this screen was
        // created with.
        super.openFragment(AddEditPaymentMethodWithSetAutoPayFragment.newInstance(StringResources.billing_title_edit_payment, getBillingSummary(), 2), true);
    }

    @Override
    public void setAutoPayChecked(final boolean checked) {
        autoPaySwitch.setChecked(checked);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume, not only on creation, redraws the details each time the
        // fragment comes back to the foreground.
        getPresenter().bindPaymentMethod();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return StringResources.billing_view_payment_method_title;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void inflateMenu(final Menu menu, final MenuInflater inflater) {
        // Adds menu item 1 with the edit icon and the same string for title and description; its
        // click goes to onEditClick.
        addDefaultMenuItemWithIcon(menu, 1, StringResources.billing_edit, StringResources.billing_edit, IconIds.edit, this::onEditClick);
    }

    private void onEditClick(final View v) {
        getPresenter().onBack();
    }


    @Override
    public boolean isHomeEnabled() {
        // Both home and panel visibility follow the presenter's busy state.
        return getPresenter().isBusy();
    }

    @Override
    public boolean isPanelVisible() {
        return getPresenter().isBusy();
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }
}
