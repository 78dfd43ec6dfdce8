/*
 * Lets the user pay by credit card or bank account. A two-page ViewPager2, with the card at
 * position 0 and the bank at 1, is kept in step with a radio group in both directions. The child
 * pages hand themselves to this fragment through setCreditCardPage and setBankAccountPage. The
 * host callbacks forward to whichever page reference is stored, so a page must be set before its
 * callbacks run. The presenter reads the billing summary and amount from the arguments, and both
 * retry and refresh resubmit the payment through it.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding2.OtherPaymentTypeBinding;

import app.controller.LoginCommandHandler;

import app.resources2.ViewIds;
import app.resources2.StringResources;

import com.lorvirio.alarmmobile.android.presenter.billing.OtherPaymentTypePresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.OtherPaymentTypePresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

public class OtherPaymentTypeFragment extends AlarmMvpFragment<LoginCommandHandler, OtherPaymentTypeView, OtherPaymentTypePresenter>
        implements OtherPaymentTypeView {

    private RadioGroup paymentTypeGroup;
    private ViewPager2 pager;
    /**
     * Kept so onViewDestroyed can unregister the same callback instance.
     */
    private ViewPager2.OnPageChangeCallback pageChangeListener;

    /**
     * Each page reference is null until setBankAccountPage or setCreditCardPage stores it, and is
     * set back to null by the matching clear method.
     */
    private BankAccountPageFragment bankAccountPage;
    private CreditCardPageFragment creditCardPage;
    private PaymentPagerAdapter pagerAdapter;

    /**
     * These keys must match those read in getBillingSummary and getAmountToPay.
     */
    public static OtherPaymentTypeFragment newInstance(GetBillingSummaryResponse billingSummary, String amountToPay) {
        OtherPaymentTypeFragment fragment = new OtherPaymentTypeFragment();
        Bundle b = new Bundle();
        b.putParcelable("billing_summary", billingSummary);
        b.putString("amount_to_pay", amountToPay);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        OtherPaymentTypeBinding bindView = OtherPaymentTypeBinding.inflate(inflater, container, false);

        paymentTypeGroup = bindView.paymentMethods.paymentTypeRadioGroup;
        pager = bindView.paymentMethods.viewPager;

        pagerAdapter = new PaymentPagerAdapter(this);
        pager.setAdapter(pagerAdapter);

        // Radio-to-page direction: checking a button moves the pager to its page.
        paymentTypeGroup.setOnCheckedChangeListener((group, checkedId) ->
                onPaymentTypeChecked(group, checkedId)
        );

        pageChangeListener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Page-to-radio direction: the page index is used as the child index, so the
                // group's buttons must be in the same order as the pages, card first.
                RadioButton rb = (RadioButton) paymentTypeGroup.getChildAt(position);
                // Checking only when not yet checked avoids changing a button that already matches
                // the page.
                if (!rb.isChecked()) {
                    rb.setChecked(true);
                }
            }
        };
        pager.registerOnPageChangeCallback(pageChangeListener);

        return bindView.getRoot();
    }

    @Override
    public int getTitleId() {
        return StringResources.billing_title_payment_type;
    }

    private void onPaymentTypeChecked(RadioGroup group, int checkedId) {
        if (checkedId == ViewIds.bank_acc_radio_button) {
            // The bank account is page 1 and the credit card is page 0, matching createFragment
            // below.
            pager.setCurrentItem(1);
        } else if (checkedId == ViewIds.credit_card_radio_button) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public OtherPaymentTypePresenter createPresenter() {
        // The presenter is built from the app component and reaches this view through the MVP base
        // class.
        return new OtherPaymentTypePresenterImpl(getAppComponent());
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary() {
        return getArguments().getParcelable("billing_summary");
    }

    @Override
    public String getAmountToPay() {
        return getArguments().getString("amount_to_pay");
    }

    @Override
    public void onViewDestroyed() {
        // Unregistered together with the view so a later page change cannot reach the old radio
        // group.
        pager.unregisterOnPageChangeCallback(pageChangeListener);
        getPresenter().detach();
        super.onViewDestroyed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRetryClicked() {
        // Retry and refresh behave the same: both ask the presenter to submit the payment again.
        getPresenter().submitPayment();
    }

    @Override
    public void onRefreshClicked() {
        getPresenter().submitPayment();
    }

    @Override
    public void showPaymentVerification(GetBillingSummaryResponse billingSummary, PaymentMethodInfo paymentMethod, String amountToPay) {
        openFragment(PaymentVerificationFragment.newInstance(billingSummary, paymentMethod, amountToPay), true);
    }

    @Override
    public Bundle getHostArguments() {
        int currentPos = pager.getCurrentItem();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, and the item id
        // equals the position because this adapter does not override item ids.
        Fragment currentFragment = getChildFragmentManager().findFragmentByTag("f" + currentPos);
        if (currentFragment instanceof PaymentMethodPageFragment) {
            int type = ((PaymentMethodPageFragment) currentFragment).getLayoutResourceId();
            // A layout id of 0 builds the bank bundle and 1 the card bundle. Any other id, or a
            // current fragment that is not a payment page, gives an empty bundle.
            if (type == 0) {
                return getBankAccountPage().buildPaymentBundle();
            } else if (type == 1) {
                return getCreditCardPage().buildPaymentMethodBundle();
            }
        }
        return new Bundle();
    }

    /**
     * Each host callback from here on forwards to the stored bank or card page, so the matching
     * page must have registered itself first.
     */
    @Override
    public void onHostReady() {
        getBankAccountPage().emptyHook();
    }

    @Override
    public void onHostRefresh() {
        getBankAccountPage().showRoutingError();
    }

    @Override
    public void onHostStopped() {
        getBankAccountPage().showAccountNumberError();
    }

    @Override
    public void onHostDestroyed() {
        getCreditCardPage().showNameErrors();
    }

    @Override
    public void onHostPaused() {
        getBankAccountPage().showHolderError();
    }

    @Override
    public void onHostCreated() {
        getCreditCardPage().setupNoFields();
    }

    @Override
    public void onHostStarted() {
        getCreditCardPage().showCardErrors();
    }

    @Override
    public void onHostResumed() {
        getBankAccountPage().showAccountInvalid();
    }

    @Override
    public void onHostDismiss() {
        // Clears the shown errors: on the bank page (1) the bank fields' and the card fields', on
        // the card page (0) the card fields'; other positions clear nothing.
        int currentPos = pager.getCurrentItem();
        if (currentPos != 0) {
            if (currentPos != 1) {
                return;
            }
            getBankAccountPage().hideBillingFields();
        }
        getCreditCardPage().configureFieldViews();
    }

    @Override
    public void onHostError() {
        getBankAccountPage().showRoutingInvalid();
    }

    @Override
    public void onHostClose() {
        getBankAccountPage().showRoutingMismatch();
    }

    @Override
    public void setCreditCardPage(CreditCardPageFragment fragment) {
        this.creditCardPage = fragment;

    }

    private CreditCardPageFragment getCreditCardPage() {
        return creditCardPage;
    }

    @Override
    public void clearCreditCardPage() {
        this.creditCardPage = null;
    }

    @Override
    public void setBankAccountPage(BankAccountPageFragment fragment) {
        this.bankAccountPage = fragment;
    }

    private BankAccountPageFragment getBankAccountPage() {
        return bankAccountPage;
    }

    @Override
    public void clearBankAccountPage() {
        this.bankAccountPage = null;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public boolean isCompactLayout() {
        return false;
    }

    @Override
    public boolean isBackArrowShown() {
        return true;
    }

    private static class PaymentPagerAdapter extends FragmentStateAdapter {
        public PaymentPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // getItemCount is 2, so only positions 0 and 1 occur; the default branch returns the
            // same card page as position 0.
            switch (position) {
                case 0:
                    return new CreditCardPageFragment();
                case 1:
                    return new BankAccountPageFragment();
                default:
                    return new CreditCardPageFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

}
