/*
 * A credit card page with an editable nickname and an auto-pay switch, hosted by a parent that
 * must be an AddEditPaymentMethodWithSetAutoPayView. onCreateView looks up the nickname and switch
 * views, and onViewCreated registers the page with the parent. When the parent's billing summary
 * reports closed and its stored method type equals getLayoutResourceId(), the form is prefilled
 * from that method. Pressing the switch asks the parent to save auto-pay first. The bundle adds
 * the typed nickname and the switch state.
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

import app.util2.PaymentUtils;

public class CreditCardWithSetAutoPayPageFragment extends CreditCardBase {
	//region FIELDS
	private EditText nicknameEditText;
	/**
	 * Error label for the nickname; it is hidden by configureFieldViews and shown by
	 * showNicknameError.
	 */
	private TextView nicknameError;
	private View nicknameDivider;

	/**
	 * Its checked state goes into the bundle as "auto_pay_enabled".
	 */
	private BrandedSwitch autoPayToggle;

	//endregion

	//region GETTERS AND SETTERS
	
	@Override
	int getLayoutResId() {
		return LayoutIds.credit_card_w_auto_pay_page_fragment;
	}

	private AddEditPaymentMethodWithSetAutoPayView getPaymentMethodView() {
		return (AddEditPaymentMethodWithSetAutoPayView) getParentFragment();
	}

	/**
	 * nicknameEditText is assigned in onCreateView, so calling this earlier throws
	 * NullPointerException.
	 */
	void setNickname(String nickname) {
		nicknameEditText.setText(nickname);
	}

	//endregion

	//region INITIALIZATION
	
	public void configureFieldViews() {
		// Hides all three error labels and tints both dividers, including the nickname row that
		// this page keeps visible.
		final TextView[] textViews = new TextView[]{
			nicknameError,
			invalidNameLabel,
			invalidCardLabel};

		final View [] dividers = new View[]{
			nicknameDivider,
			nameDivider};
		
		hideTextViews(textViews);
		setDividerColors(dividers);
	}

	//endregion

	//region ACTIONS
	
	public void showNicknameError() {
		showTextView(nicknameError);
		// The nickname divider takes the past-due color alongside the shown error.
		setPastDueColor(nicknameDivider);
	}


	@Override
	public void K() {
		super.K();

		// The base cleanup runs first, and then the parent forgets this page.
		getPaymentMethodView().clearCreditCardPage();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View currentView = super.onCreateView(inflater, container, savedInstanceState);

		nicknameEditText = ((EditText) currentView.findViewById(ViewIds.billing_credit_card_nickname_edit_text));
		nicknameError = ((TextView) currentView.findViewById(ViewIds.billing_invalid_credit_card_nickname_const));

		nicknameDivider = currentView.findViewById(ViewIds.billing_credit_card_nickname_divider);

		autoPayToggle = (BrandedSwitch) currentView.findViewById(ViewIds.billing_auto_pay_toggle);
		// Only ACTION_DOWN consults the parent, passing the switch's state before the touch and
		// this page's layout resource id. If saveAutoPay returns true the event is consumed and
		// the switch's own handling does not receive it. Every other action returns false.
		autoPayToggle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						return getPaymentMethodView().saveAutoPay(autoPayToggle.isChecked(), getLayoutResourceId());
				}

				return false;
			}
		});

		return currentView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getPaymentMethodView().setCreditCardPage(this);

		GetBillingSummaryResponse billingSummary = getPaymentMethodView().getBillingSummary();

		// Prefilling happens only for a closed summary whose stored method has the same type as
		// this page. Otherwise the fields keep their defaults.
		if(billingSummary.isClosed()) {
			PaymentMethodInfo paymentMethodInfo = billingSummary.getPaymentMethod();

			if(paymentMethodInfo.getType() == getLayoutResourceId()) {
				// The nickname field is filled from the method's id, and the name field from its
				// description.
				setNickname(paymentMethodInfo.getPaymentMethodId());
				setNameOnCard(paymentMethodInfo.getDescription());
				// The card number is masked and shown as a hint rather than as text, so the field
				// itself stays empty.
				setCardNumberHint(PaymentUtils.maskCardNumber(paymentMethodInfo.getCardNumber(), true));
				getPaymentMethodView().setPaymentType(0);
				// The switch mirrors the summary's isPaperless flag.
				autoPayToggle.setChecked(billingSummary.isPaperless());
			}
		}
	}

	@Override
	public Bundle buildPaymentMethodBundle() {
		Bundle bundle = super.buildPaymentMethodBundle();
		// The text is taken as typed, so an untouched field yields an empty string.
		bundle.putString("nickname", nicknameEditText.getText().toString());
		bundle.putBoolean("auto_pay_enabled", autoPayToggle.isChecked());
		return bundle;
	}

	/**
	 * Changes only the displayed state; nothing is saved until the bundle is built.
	 */
	public void setAutoPayChecked(boolean isChecked){
		autoPayToggle.setChecked(isChecked);
	}

	public void setAutoPayEnabled(boolean enabled){
		autoPayToggle.setEnabled(enabled);
	}
	//endregion
}
