/*
 * Shows the last step before a payment: the amount, the chosen card or bank account, an optional
 * save-and-nickname section, an auto-pay switch and an authorization text naming the dealer. The
 * fragment holds no payment logic of its own. Each user action is forwarded to the presenter,
 * which drives visibility, enabled states, dialogs and navigation through the view methods below.
 * The two dialogs it opens answer through onDialogResult, with request code 1 for the billing
 * terms dialog and 2 for the replace payment dialog. Home and the panel follow the presenter's
 * verified flag.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.presenter.billing.PaymentVerificationPresenter;
import com.lorvirio.alarmmobile.android.presenter.billing.PaymentVerificationPresenterImpl;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment;

import app.payment.presenter.PaymentMethodView;

import app.ambient.data.SystemGroupStoreDelegate;

import app.ambient.data2.SessionManager2;

import app.events.model.IconIds;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import dialogs.DialogFactory;

public class PaymentVerificationFragment extends AlarmMvpFragment<PaymentMethodView, PaymentVerificationView, PaymentVerificationPresenter> implements PaymentVerificationView
{
    private TextView amountText;
    private TextView paymentMethodText;
    private ImageView paymentMethodImage;
    private CheckBox saveCheckBox;
    private TextView nicknameLabelText;
    private EditText nicknameEditText;
    private TextView invalidNicknameText;
    private LinearLayout nicknameContainer;
    private LinearLayout autoPayContainer;
    private BrandedSwitch autoPaySwitch;
    private TextView authorizationText;
    private Button confirmButton;

    /**
     * The argument keys here are the ones read back by getBillingSummary,
     * getSelectedPaymentMethodInfo and getAmountToPay.
     */
    public static PaymentVerificationFragment newInstance(GetBillingSummaryResponse billingSummary, PaymentMethodInfo paymentMethodInfo, String amountToPay)
    {
        Bundle extras = new Bundle();
        extras.putParcelable("billing_summary", billingSummary);
        extras.putParcelable("selected_payment_method_info", paymentMethodInfo);
        extras.putString("amount_to_pay", amountToPay);

        PaymentVerificationFragment paymentVerificationFragment = new PaymentVerificationFragment();
        paymentVerificationFragment.setArguments(extras);

        return paymentVerificationFragment;
    }

    @Override
    public GetBillingSummaryResponse getBillingSummary()
    {
        return requireArguments().getParcelable("billing_summary");
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Intent data)
    {
        // A result code of 1 marks a positive answer in the dialog
        boolean wasSuccessful = resultCode == 1;

        // Request code 1 comes from navigateToErrorDialog and request code 2 from
        // navigateToConfirmDialog.
        switch (requestCode)
        {
            case 1:
                // The switch ends up on only when the dialog was answered positively, and it is
                // re-enabled in both cases.
                setAutoPayChecked(wasSuccessful);
                setAutoPayEnabled(true);
                break;
            case 2:
                // A positive answer asks the presenter to retry; any other result code cancels.
                if (wasSuccessful)
                {
                    getPresenter().onRetry();
                }
                else
                {
                    getPresenter().onCancel();
                }
                break;
            default:
                // Unknown request code
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Runs on every resume, not only the first.
        getPresenter().onHelpRequested();
    }

    @Override
    public boolean isSaveChecked()
    {
        return saveCheckBox.isChecked();
    }

    @Override
    public String getNickname()
    {
        // Returns the text as typed, which may be empty.
        return nicknameEditText.getText().toString();
    }

    @Override
    public String getAmountToPay()
    {
        return requireArguments().getString("amount_to_pay");
    }

    @Override
    public PaymentMethodInfo getSelectedPaymentMethodInfo()
    {
        return requireArguments().getParcelable("selected_payment_method_info");
    }

    @Override
    public int getTitleId()
    {
        return StringResources.billing_title_payment_verify;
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
    public boolean isHomeEnabled()
    {
        // Home and the side panel are both tied to the presenter's verified flag, so they change
        // together.
        return getPresenter().isVerified();
    }

    @Override
    public boolean isPanelVisible()
    {
        return getPresenter().isVerified();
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

        View rootView = inflater.inflate(LayoutIds.payment_verification_fragment, container, false);

        amountText = rootView.findViewById(ViewIds.payment_amount_text);
        paymentMethodText = rootView.findViewById(ViewIds.payment_method_text);
        paymentMethodImage = rootView.findViewById(ViewIds.payment_method_image);
        saveCheckBox = rootView.findViewById(ViewIds.save_payment_method_check_box);

        // Checking the box calls onSubmitVerification and unchecking it calls onEnrollConfirmed. A
        // call to setSaveChecked that changes the state fires this listener too.
        saveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    getPresenter().onSubmitVerification();
                }
                else
                {
                    getPresenter().onEnrollConfirmed();
                }
            }
        });

        nicknameLabelText = rootView.findViewById(ViewIds.payment_method_nickname_label_text);
        nicknameEditText = rootView.findViewById(ViewIds.payment_method_nickname_edit_text);
        invalidNicknameText = rootView.findViewById(ViewIds.invalid_payment_method_nickname_const);
        nicknameContainer = rootView.findViewById(ViewIds.account_nickname_container_layout);

        autoPayContainer = rootView.findViewById(ViewIds.auto_pay_toggle_container_layout);
        autoPaySwitch = rootView.findViewById(ViewIds.billing_auto_pay_toggle);

        autoPaySwitch.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // Only the press reaches the presenter, with the customer id and the switch state
                // before any toggle. If the presenter returns true, the press is consumed and the
                // switch does not see it. Move, up and other events return false and are left to
                // the switch.
                switch (motionEvent.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        return getPresenter().onVerifyResult(getCustomerId(), autoPaySwitch.isChecked());
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                    default:
                        return false;
                }
            }
        });

        authorizationText = rootView.findViewById(ViewIds.payment_authorization_text);

        confirmButton = rootView.findViewById(ViewIds.confirm_payment_button);
        confirmButton.setText(StringResources.billing_confirm_payment);

        confirmButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Confirm passes only the customer id; the rest of the input stays in the views,
                // where this fragment's getters expose it.
                getPresenter().onAttemptChanged(getCustomerId());
            }
        });

        return rootView;
    }

    @Override
    public PaymentVerificationPresenter createPresenter()
    {
        // Each new presenter gets its own new group store delegate and session manager.
        return new PaymentVerificationPresenterImpl(getAppComponent(), new SystemGroupStoreDelegate(), new SessionManager2());
    }

    @Override
    public void setAmountText(String amountText)
    {
        this.amountText.setText(amountText);
    }

    @Override
    public void goBack()
    {
        // Going back is done by calling onFragmentResumed, not by popping the back stack.
        onFragmentResumed();
    }

    @Override
    public void navigateToConfirmation(boolean wasSuccessful, String paymentAmount, String referenceId, String businessName, PaymentMethodInfo enrolledPaymentMethodInfo, boolean autoPayEnabled, String errorMessage)
    {
        // The confirmation screen receives every outcome field, including the error message.
        openFragment(PaymentConfirmationFragment.newInstance(wasSuccessful, paymentAmount, referenceId, businessName, enrolledPaymentMethodInfo, autoPayEnabled, errorMessage), true);
    }

    @Override
    public void showCardDetails(String cardNumber)
    {
        // Card and account details differ only in icon, label and hint; the number is shown as
        // passed.
        paymentMethodText.setText(cardNumber);
        paymentMethodImage.setImageResource(IconIds.creditcard);
        nicknameLabelText.setText(StringResources.billing_label_card_nickname);
        nicknameEditText.setHint(StringResources.billing_hint_card_nickname);
    }

    @Override
    public void showAccountDetails(String accountNumber)
    {
        paymentMethodText.setText(accountNumber);
        paymentMethodImage.setImageResource(IconIds.bank);
        nicknameLabelText.setText(StringResources.billing_label_account_nickname);
        nicknameEditText.setHint(StringResources.billing_hint_account_nickname);
    }

    @Override
    public void hideInvalidNicknameError()
    {
        invalidNicknameText.setVisibility(View.GONE);
    }

    @Override
    public void showInvalidNicknameError()
    {
        invalidNicknameText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNicknameContainer()
    {
        nicknameContainer.setVisibility(View.GONE);
    }

    @Override
    public void showNicknameContainer()
    {
        nicknameContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAutoPayContainer()
    {
        autoPayContainer.setVisibility(View.GONE);
    }

    @Override
    public void showAutoPayContainer()
    {
        autoPayContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSaveCheckboxVisible(boolean isEnabled)
    {
        // Hiding uses GONE, so the checkbox takes no space in the layout.
        saveCheckBox.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSaveChecked(boolean isChecked)
    {
        // A state change here fires the checkbox listener, so the presenter gets
        // onSubmitVerification or onEnrollConfirmed in return.
        saveCheckBox.setChecked(isChecked);
    }

    @Override
    public void setAutoPayChecked(boolean isEnabled)
    {
        // Unlike a press, which goes through the touch listener, a programmatic change here does
        // not reach the presenter.
        autoPaySwitch.setChecked(isEnabled);
    }

    @Override
    public boolean isAutoPayEnabled()
    {
        return autoPaySwitch.isChecked();
    }

    @Override
    public void setAutoPayEnabled(boolean isEnabled)
    {
        autoPaySwitch.setEnabled(isEnabled);
    }

    @Override
    public void showAuthorizationText()
    {
        // The format string takes the dealer name as its single argument; for a format "Paid to
        // %s" and dealer X, the text becomes "Paid to X".
        String authorizationFormat = getString(StringResources.billing_payment_authorization);
        Object[] args =
        {
            getAppComponent().getAccountInfo().getDealerName()
        };
        authorizationText.setText(String.format(authorizationFormat, args));
    }

    @Override
    public void setConfirmEnabled(boolean isEnabled)
    {
        confirmButton.setEnabled(isEnabled);
    }

    @Override
    public void showError(String errorFromBackEnd)
    {
        super.showErrorText(errorFromBackEnd);
    }

    @Override
    public void showGenericErrorAndExit()
    {
        // The error is shown first, then clearBackStack runs on the host before the billing
        // summary is opened with an empty argument bundle.
        super.showErrorText(getString(StringResources.billing_generic_error));
        super.getActivityHost().clearBackStack();

        super.openFragment(BillingSummaryFragment.newInstance(new Bundle()), true);
    }

    @Override
    public void navigateToErrorDialog(String message)
    {
        // Request code 1 routes this dialog's answer to the auto-pay case of onDialogResult.
        showDialog(DialogFactory.createBillingTermsDialog(this, 1, message, new Bundle()));
    }

    @Override
    public void navigateToConfirmDialog()
    {
        Bundle progressArgs = new Bundle();
        // Request code 2 routes this dialog's answer to the retry-or-cancel case of
        // onDialogResult; the argument bundle is empty.
        showDialog(DialogFactory.createReplacePaymentDialog(this, 2, progressArgs));
    }

    @Override
    public void navigateToSettings()
    {
        // Shows the processing payment dialog, not a settings screen.
        showDialog(DialogFactory.createProcessingPaymentDialog(this));
    }

    @Override
    public void navigateToAuthorization()
    {
        // Shows an empty dialog with a progress indicator.
        showDialog(DialogFactory.createEmptyDialogWithProgress(this));
    }
}
