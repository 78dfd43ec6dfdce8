/*
 * Shows the outcome of a payment from values packed into the arguments by newInstance: the
 * formatted amount, confirmed or declined text, the authorization number only on success, and the
 * payment method with its masked routing or card number. A backend error alert can be shown once,
 * after which its flag in the arguments is cleared. The done menu item and isPanelVisible both
 * clear the back stack and open a fresh billing summary.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;
import app.resources2.StringResources;

import app.util2.PaymentUtils;

import app.events.model.IconIds;

public class PaymentConfirmationFragment extends AlarmFragment {

    private TextView paymentConfirmationText;
    private TextView amountText;
    private View authorizationLayout;
    private TextView authorizationNumText;
    private TextView paymentMethodUsedText;
    
    /**
     * Each getter reads one key written by newInstance. A key missing from the arguments yields
     * null for strings and parcelables and false for booleans.
     */
    private String getAmount() {
    	
    	return getArguments().getString("amount");
    }
    
    private String getAuthorizationNumber() {
    	
    	return getArguments().getString("authorization_number");
    }
    
    private String getBackendErrorMessage() {
    	
    	return getArguments().getString("backend_error_message");
    }
    
    private String getCurrencyCode() {
    	
    	return getArguments().getString("currency_code");
    }
    
    private PaymentMethodInfo getPaymentMethodUsed() {
    	
    	return getArguments().getParcelable("payment_method_used");
    }
    
    private boolean isPaymentSucceeded() {
    	
    	return getArguments().getBoolean("payment_succeeded");
    }
    
    private boolean shouldShowErrorDialog() {
    	
    	return getArguments().getBoolean("show_error_dialog");
    }
    
	private void onDoneClicked(View view) {
		
		navigateToBillingSummary();
	}
	
	/**
	 * The keys written here must match the ones the private getters read.
	 */
	public static PaymentConfirmationFragment newInstance(boolean paymentSucceeded,
			String currencyCode,
			String amount,
			String authorizationNumber,
			PaymentMethodInfo paymentMethodUsed,
			boolean showErrorDialog,
			String backendErrorMessage) {
		
		Bundle bundle = new Bundle();
		
        bundle.putBoolean("payment_succeeded", paymentSucceeded);
        
        bundle.putString("currency_code", currencyCode);
        
        bundle.putString("amount", amount);
        
        bundle.putString("authorization_number", authorizationNumber);
        
        bundle.putParcelable("payment_method_used", paymentMethodUsed);
        
        bundle.putBoolean("show_error_dialog", showErrorDialog);
        
        bundle.putString("backend_error_message", backendErrorMessage);
        
        PaymentConfirmationFragment paymentConfirmationFragment = new PaymentConfirmationFragment();
        
        paymentConfirmationFragment.setArguments(bundle);
        
        return paymentConfirmationFragment;
	}
	
	private void navigateToBillingSummary() {
		
        // The back stack is cleared before the billing summary opens, so these two steps must stay
        // in this order.
        getActivityHost().clearBackStack();

        openFragment(BillingSummaryFragment.newInstance(new Bundle()), true);
	}
	
	private void showErrorDialog(String backendErrorMessage) {
		
		showAlert(backendErrorMessage);
		
		// Arguments outlive the view, so clearing the flag stops the alert from showing again when
		// onCreateView runs for a recreated view.
		getArguments().putBoolean("show_error_dialog", false);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view = inflater.inflate(LayoutIds.payment_confirmation_fragment, container, false);
		
		paymentConfirmationText = (TextView) view.findViewById(ViewIds.payment_confirmation_text);
		amountText = (TextView) view.findViewById(ViewIds.amount_text);
		authorizationLayout = (View) view.findViewById(ViewIds.authorization_layout);
		authorizationNumText = (TextView) view.findViewById(ViewIds.authorization_num_text);
        paymentMethodUsedText = (TextView) view.findViewById(ViewIds.payment_method_used_text);
		
		// Amount and currency code come straight from the arguments and are formatted for the
		// fragment's locale.
		amountText.setText( PaymentUtils.formatCurrency(getLocale(), getCurrencyCode(), getAmount()) );
		
		if (isPaymentSucceeded()) {
			
			paymentConfirmationText.setText( getString(StringResources.billing_payment_confirmed) );
			
			authorizationNumText.setText( getAuthorizationNumber() );
		}
		else {
			
			paymentConfirmationText.setText( getString(StringResources.billing_payment_declined) );
			
			// A declined payment hides the whole authorization row instead of leaving the number
			// empty.
			authorizationLayout.setVisibility( View.GONE );
		}

        PaymentMethodInfo paymentMethodInfo = getPaymentMethodUsed();

        String secondaryDescriptor = "";

        // type 0 shows the routing number, type 1 the card number
        if (paymentMethodInfo.getType() == 0) {

            secondaryDescriptor = paymentMethodInfo.getRoutingNumber();
        }
        else if (paymentMethodInfo.getType() == 1){

            secondaryDescriptor = paymentMethodInfo.getCardNumber();
        }

        // Any other type keeps the initial value. The chosen number passes through maskCardNumber
        // with false, whichever type it came from.
        secondaryDescriptor = PaymentUtils.maskCardNumber(secondaryDescriptor, false);

        // The label joins the payment method id with the masked number.
        paymentMethodUsedText.setText( PaymentUtils.joinNames(getPaymentMethodUsed().getPaymentMethodId(), secondaryDescriptor) );
		
		if (shouldShowErrorDialog()) {
			
			showErrorDialog( getBackendErrorMessage() );
		}
		
		return view;
	}

	@Override
	public int getTitleId() {

        if (isPaymentSucceeded()) {

            return StringResources.billing_title_payment_confirmed;
        } else {

            return StringResources.billing_title_payment_declined;
        }
	}

	@Override
	public boolean isPanelVisible() {

        // Calling this navigates as a side effect before it reports true.
        navigateToBillingSummary();

		return true;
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
    public void inflateMenu(Menu menu, MenuInflater inflater) {

		addDefaultMenuItemWithIcon(menu, 1, StringResources.billing_done, StringResources.billing_done,
				IconIds.check, view -> onDoneClicked(view));
	}
}
