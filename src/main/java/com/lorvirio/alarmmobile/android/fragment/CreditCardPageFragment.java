/*
 * A credit card entry page shown inside a parent fragment that must be an OtherPaymentTypeView,
 * building on the shared credit card form from CreditCardBase. After the base view is built it
 * hides the nickname row and points the continue button at the parent's onRetryClicked. In
 * onViewCreated the page registers itself with the parent, and K clears that link again. The
 * payment bundle always carries a fixed localized nickname instead of user input.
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

public class CreditCardPageFragment extends CreditCardBase {
	//region GETTERS AND SETTERS
	
	@Override
	int getLayoutResId() {
		return LayoutIds.credit_card_page_fragment;
	}
	
	//endregion

	//region INITIALIZATION

	public void setupNoFields() {
		// Nothing to set up on this page.
	}
	
	/**
	 * Only the name divider is tinted, because the nickname row that would need a second divider
	 * is hidden in onCreateView.
	 */
	public void configureFieldViews() {
		final TextView[] textViews = new TextView[]{
			invalidNameLabel,
			invalidCardLabel};
		
		final View [] dividers = new View[]{
			nameDivider};
		
		hideTextViews(textViews);
		setDividerColors(dividers);
	}

	//endregion

	//region ACTIONS

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View currentView = super.onCreateView(inflater, container, savedInstanceState);
		
		EditText nicknameEditText = ((EditText) currentView.findViewById(ViewIds.billing_credit_card_nickname_edit_text));
		// The user never types a nickname on this page; buildPaymentMethodBundle supplies one
		// instead.
		nicknameEditText.setVisibility(View.GONE);

		currentView.findViewById(ViewIds.billing_credit_card_nickname_divider).setVisibility(View.GONE);
		
		Button continueButton = (Button) currentView.findViewById(ViewIds.credit_card_continue_button);
		continueButton.setText(StringResources.billing_payment_amount_continue);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click is handled by the parent fragment, so this page does not submit
				// anything itself.
				getPaymentTypeView().onRetryClicked();
			}
		});
		
		return currentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the base setup so the parent receives a page whose views already exist.
		getPaymentTypeView().setCreditCardPage(this);
	}

	@Override
	public Bundle buildPaymentMethodBundle() {
		Bundle bundle = super.buildPaymentMethodBundle();
		// Replaces any value the base bundle holds under "nickname" with the localized credit card
		// label.
		bundle.putString("nickname", getString(StringResources.billing_credit_card));
		return bundle;
	}

	//endregion

	//region UTILITY METHODS

	private OtherPaymentTypeView getPaymentTypeView() {
		// The cast throws ClassCastException unless getParentFragment() returns an OtherPaymentTypeView.
		return (OtherPaymentTypeView) getParentFragment();
	}

	//endregion

	@Override
	public void K() {
		super.K();
		// The base cleanup runs first, and then the parent drops its reference to this page.
		getPaymentTypeView().clearCreditCardPage();
	}
}
