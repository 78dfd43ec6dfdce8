/*
 * Lets the user add or edit a bank account or credit card and choose auto-pay, with a radio group
 * and a two-page ViewPager2 kept in step. Checking a radio button moves the pager, and selecting a
 * page checks the matching button and reports the position to the presenter. The page fragments
 * register themselves through setBankAccountPage and setCreditCardPage, and the presenter's
 * callbacks are forwarded to them through those fields. Dialogs opened here report back through
 * onActivityResult using the request codes passed when they were created.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import databinding.AddEditPaymentMethodBinding;
import app.events.model.IconIds;
import dialogs.DialogFactory;
import app.payment.presenter.PaymentActionView;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.ambient.data2.SessionManager2;
import app.ambient.data.SystemGroupStoreDelegate;

import com.lorvirio.alarmmobile.android.presenter.billing.AddEditPaymentMethodWithSetAutoPayPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.AddEditPaymentMethodWithSetAutoPayPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

/** Screen for adding or editing a payment method, with an option to set up auto-pay. */
public class AddEditPaymentMethodWithSetAutoPayFragment
        extends AlarmMvpFragment<
                PaymentActionView,
                AddEditPaymentMethodWithSetAutoPayView,
                AddEditPaymentMethodWithSetAutoPayPresenter>
        implements AddEditPaymentMethodWithSetAutoPayView {

    private RadioGroup paymentTypeGroup;

    private ViewPager2 viewPager;

    // Set when the bank account page is selected from code rather than by the user
    private boolean selectionPending;

    private PaymentPagerAdapter pagerAdapter;

    private BankAccountWithSetAutoPayPageFragment bankAccountPage;

    private CreditCardWithSetAutoPayPageFragment creditCardPage;

    private ViewPager2.OnPageChangeCallback pageChangeListener;

    /**
     * Creates a fresh page per position: position 1 is the bank page and every other position the
     * card page.
     */
    private static class PaymentPagerAdapter extends FragmentStateAdapter {
        public PaymentPagerAdapter(Fragment f) {
            super(f);
        }

        @Override
        public int getItemCount() {
            // The pager has exactly two pages, card at 0 and bank at 1, matching the radio group's
            // child order used in onPageSelected.
            return 2;
        }

        @Override
        public Fragment createFragment(int position) {
            //Return a NEW fragment instance in createFragment(int)
            switch (position) {
                case 1:
                    // return a fragment for the bank tab
                    return new BankAccountWithSetAutoPayPageFragment();

                default:
                    // return a fragment for the card tab
                    return new CreditCardWithSetAutoPayPageFragment();
            }
        }
    }

    @Override
    public void onHostReady() {
        getBankAccountPage().showNicknameError();
    }

    @Override
    public void onPaymentCancelled() {
        // Flag the summary screen before closing so it knows it is being returned to from the back
        // stack.
        flagReturnToBillingSummary();
        closeScreen();
    }

    @Override
    public void onHostPaused() {
        getBankAccountPage().showHolderError();
    }

    @Override
    public void setAutoPayEnabled(boolean enabled, int paymentType) {
        // Payment type 0 targets the bank page and 1 the card page; any other value is ignored.
        if (paymentType == 0) {
            getBankAccountPage().setAutoPayEnabled(enabled);
        } else if (paymentType == 1) {
            getCreditCardPage().setAutoPayEnabled(enabled);
        }
    }

    @Override
    public void onSaveError(String message) {
        // Marks the summary screen for return and clears filters before showing the message, so
        // the alert appears after the screen state is reset.
        flagReturnToBillingSummary();
        super.clearFilters();
        super.showAlert(message);
    }

    @Override
    public void onHostCreated() {
        getCreditCardPage().showNicknameError();
    }

    @Override
    public boolean isHomeEnabled() {
        // The home action is enabled only while the presenter reports the form as valid.
        return getPresenter().validateForm();
    }

    @Override
    public void onDestroyView() {
        // Unregister before the view is destroyed so the callback does not touch the discarded
        // radio group.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onHostResumed() {
        getBankAccountPage().showAccountInvalid();
    }

    @Override
    public void clearCreditCardPage() {
        // Called when the card page goes away; later callbacks that reach the card page rely on it
        // having been registered again.
        creditCardPage = null;
    }

    @Override
    public void onHostDestroyed() {
        getCreditCardPage().showNameErrors();
    }

    @Override
    public void onHostClose() {
        getBankAccountPage().showRoutingMismatch();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        AddEditPaymentMethodBinding dataBinding =
                AddEditPaymentMethodBinding.inflate(inflater, container, false);

        paymentTypeGroup = dataBinding.paymentMethods.paymentTypeRadioGroup;
        viewPager = dataBinding.paymentMethods.viewPager;

        // A new adapter is built for every view, scoped to this fragment so the pages are child
        // fragments.
        pagerAdapter = new PaymentPagerAdapter(this);

        viewPager.setAdapter(pagerAdapter);

        paymentTypeGroup.setOnCheckedChangeListener(
                (group, checkedId) -> AddEditPaymentMethodWithSetAutoPayFragment.this.onPaymentTypeChanged(group, checkedId));

        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The radio group's child order mirrors the pager, so position 1 checks the second
                // button, which is the bank option.
                RadioButton button =
                        (RadioButton) (AddEditPaymentMethodWithSetAutoPayFragment.this.paymentTypeGroup.getChildAt(position));

                // Only checks the button when needed, so a page change caused by the radio
                // listener does not check it a second time.
                if (!button.isChecked()) {
                    button.setChecked(true);
                }

                // Passes whether the selection came from setPaymentType rather than the user, then
                // clears the flag so later swipes count as user changes.
                getPresenter().onAutoPayToggled(position, selectionPending);

                selectionPending = false;
            }
        };

        viewPager.registerOnPageChangeCallback(pageChangeListener);

        return dataBinding.getRoot();
    }

    @Override
    public void onHostError() {
        getBankAccountPage().showRoutingInvalid();
    }

    @Override
    public void onHostDismiss() {
        // On page 0 only the card fields are configured; on page 1 the bank fields are hidden
        // first and then the card fields are configured.
        switch (viewPager.getCurrentItem()) {
            case 0:
                getCreditCardPage().configureFieldViews();
                break;

            case 1:
                getBankAccountPage().hideFields();
                getCreditCardPage().configureFieldViews();
                break;

            default:
                break;
        }
    }

    @Override
    public void clearBankAccountPage() {
        bankAccountPage = null;
    }

    @Override
    public void setBankAccountPage(BankAccountWithSetAutoPayPageFragment page) {
        bankAccountPage = page;
    }

    private BankAccountWithSetAutoPayPageFragment getBankAccountPage() {
        // Returns null before setBankAccountPage or after clearBankAccountPage, and the callers
        // here dereference it directly, so they rely on the page being registered.
        return bankAccountPage;
    }

    @Override
    public void setCreditCardPage(CreditCardWithSetAutoPayPageFragment page) {
        creditCardPage = page;
    }

    private CreditCardWithSetAutoPayPageFragment getCreditCardPage() {
        return creditCardPage;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle bundle) {

        super.showErrorText(requestKey);
        // The result bundle carries the payment method type under the same key that saveAutoPay
        // writes.
        int paymentMethodType = bundle.getInt("payment_method_type");

        if (paymentMethodType == 0) {
            getBankAccountPage().setAutoPayEnabled(true);
        } else if (paymentMethodType == 1) {
            getCreditCardPage().setAutoPayEnabled(true);
        }
    }

    @Override
    public void openBankAccountScreen(Bundle extras) {
        // Request code 2 brings the result back to the case 2 branch of onActivityResult.
        showDialog(
                DialogFactory.createReplacePaymentDialog(
                        this, 2, extras));
    }

    @Override
    public AddEditPaymentMethodWithSetAutoPayPresenter createPresenter() {
        return new AddEditPaymentMethodWithSetAutoPayPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary() {
        return getArguments().getParcelable("billing_summary");
    }

    @Override
    public Bundle getHostArguments() {
        int currentPage = viewPager.getCurrentItem();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which
        // defaults to the position, so page 1 is found as "f1".
        String fragmentTag = "f" + currentPage;
        Fragment f = getChildFragmentManager().findFragmentByTag(fragmentTag);
        Bundle bundle = new Bundle();
        // If the current page is missing or is not a PaymentMethodPageFragment, the empty bundle
        // is returned; otherwise a layout id of 0 takes the bank page's bundle and 1 the card
        // page's.
        if (f instanceof PaymentMethodPageFragment) {
            int layoutId = ((PaymentMethodPageFragment) f).getLayoutResourceId();

            if (layoutId == 0) {
                bundle = getBankAccountPage().buildPaymentBundle();
            } else if (layoutId == 1) {
                bundle = getCreditCardPage().buildPaymentMethodBundle();
            }
        }

        return bundle;
    }

    @Override
    public void openBillingSummary() {
        showDialog(DialogFactory.createOnePaymentOnlyDialog(this));
    }

    @Override
    public int getUserAction() {
        return getArguments().getInt("user_action");
    }

    @Override
    public void navigateBack() {
        showDialog(DialogFactory.createEmptyDialogWithProgress(this));
    }

    @Override
    public int getTitleId() {
        return getArguments().getInt("title");
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    @Override
    public void inflateMenu(Menu menu, MenuInflater menuInflater) {
        // Adds one menu item with the check icon, and tapping it runs onSaveClicked.
        addDefaultMenuItemWithIcon(
                menu,
                1,
                StringResources.billing_save,
                StringResources.billing_save,
                IconIds.check,
                this::onSaveClicked);
    }

    private void onSaveClicked(View v) {
        getPresenter().onNextClicked(getCustomerId());
    }

    public static AddEditPaymentMethodWithSetAutoPayFragment newInstance(
            int title, GetBillingSummaryResponse billingSummary, int action) {
        // The keys stored here are read back by getTitleId, getBillingSummary and getUserAction.
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putParcelable("billing_summary", billingSummary);
        args.putInt("user_action", action);
        AddEditPaymentMethodWithSetAutoPayFragment view = new AddEditPaymentMethodWithSetAutoPayFragment();
        view.setArguments(args);

        return view;
    }

    @Override
    public void onPaymentSaved() {
        flagReturnToBillingSummary();
        closeScreen();
    }

    private void flagReturnToBillingSummary() {
        // Tell the billing summary screen that it is being returned to via the back stack
        Fragment fragment = getActivityHost().getFragmentByTag(BillingSummaryFragment.class.getCanonicalName());
        // Does nothing if no fragment with that tag exists or it is of another type.
        if (fragment instanceof BillingSummaryFragment) {
            fragment.getArguments().putBoolean("returning_from_back_stack", true);
        }
    }

    public void closeScreen() {
        // Closing the screen consists only of clearing filters.
        clearFilters();
    }

    @Override
    public void setPaymentType(int type) {
        if (type == 1) {
            // Marking type 1 as pending makes the next onPageSelected tell the presenter the
            // switch came from code.
            selectionPending = true;
        }
        ((RadioButton) paymentTypeGroup.getChildAt(type)).setChecked(true);
    }

    @Override
    public boolean saveAutoPay(boolean enabled, int type) {
        Bundle bundle = new Bundle();
        // Keeps the payment type with the request so the dialog's result can later be routed back
        // to the right page.
        bundle.putInt("payment_method_type", type);

        return getPresenter().handleAutoPayConfirm(getCustomerId(), enabled, type, bundle);
    }

    @Override
    public void navigateWithArgs(String fragmentTag, Bundle bundle) {
        // Request code 1 brings the result back to the case 1 branch of onActivityResult.
        showDialog(
                DialogFactory.createBillingTermsDialog(
                        this, 1, fragmentTag, bundle));
    }

    @Override
    public void openAddCreditCard() {
        // Request code 3 brings the result back to the case 3 branch of onActivityResult, closing
        // the screen on a positive answer.
        showDialog(DialogFactory.createUnsavedChangesDialog(this, 3));
    }

    @Override
    public void showError(String message) {
        super.showAlert(message);
    }

    private void onPaymentTypeChanged(RadioGroup group, int checkedId) {
        // Bank selects page 1 and card selects page 0; any other id leaves the pager where it is.
        if (checkedId == ViewIds.bank_acc_radio_button) {
            viewPager.setCurrentItem(1);
        } else if (checkedId == ViewIds.credit_card_radio_button) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        super.showAlert(message);
    }

    @Override
    public boolean isTouchEnabled() {
        return true;
    }

    @Override
    public void finishScreen() {
        super.onFragmentResumed();
    }

    @Override
    public void onHostRefresh() {
        getBankAccountPage().showRoutingError();
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public void onHostStopped() {
        getBankAccountPage().showAccountNumberError();
    }

    @Override
    public boolean isPanelVisible() {
        return getPresenter().validateForm();
    }

    @Override
    public void onHostStarted() {
        getCreditCardPage().showCardErrors();
    }

    @Override
    public boolean isScrollable() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 is treated as the positive answer for every request code below.
        boolean retVal = (resultCode == 1);

        // Request codes are the ones passed to the dialogs opened from this screen
        switch (requestCode) {
            case 3:
                if (retVal) {
                    closeScreen();
                }
                break;
            case 1:
                // Expects the returned extras to hold a nested "extra_args" bundle with the
                // payment method type; the page's auto-pay check follows the answer, and the
                // switch is re-enabled either way.
                int paymentMethodType =
                        data.getExtras().getBundle("extra_args").getInt("payment_method_type");
                if (paymentMethodType == 0) {
                    getBankAccountPage().setAutoPayChecked(retVal);
                    getBankAccountPage().setAutoPayEnabled(true);
                } else if (paymentMethodType == 1) {
                    getCreditCardPage().setAutoPayChecked(retVal);
                    getCreditCardPage().setAutoPayEnabled(true);
                }
                break;
            case 2:
                if (retVal) {
                    // Only a positive answer forwards the dialog's arguments to the presenter;
                    // other answers do nothing.
                    Bundle bundle = data.getExtras().getBundle("extra_args");
                    getPresenter().onAutoPaySelected(getCustomerId(), bundle);
                }
                break;
        }
    }
}
