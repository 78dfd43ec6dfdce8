/*
 * Holds a billing summary made of amounts and dates kept as strings, a currency string, several
 * account flags and a PaymentMethodInfo. It passes them between Android components as a
 * Parcelable. The format methods give a stored amount, the currency field and the caller's locale
 * to PaymentUtils.formatCurrency, so currency should be set before formatting. writeToParcel and
 * the Parcel constructor share one fixed field order, booleans travel as single bytes, and only
 * the fields declared in this class are parcelled.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.util2.PaymentUtils;

public class GetBillingSummaryResponse extends BaseBillingResponse implements Parcelable {

	/**
	 * Read on every format call rather than when amounts are set. Changing it later therefore
	 * changes every formatted amount.
	 */
	private String currency;
	private String balance;
	private String dueDate;
	private String amountDue;
	private String statementDate;
	private String lastPayment;
	private String pastDue;
	private boolean autoPay;
	private String paymentStatus;
	private String paymentNote;
	private boolean paperless;
	private boolean overdue;
	private boolean closed;
	private PaymentMethodInfo paymentMethod;
	private boolean prepaid;
	private String referenceNumber;

	/**
	 * Leaves every string null and every flag false until the setters run.
	 */
	public GetBillingSummaryResponse() {}

	/**
	 * Pairs the given amount string with the current currency and the caller's locale. lastPayment
	 * and amountDue are formatted through this helper.
	 */
	private String formatCurrency(Locale locale, String string) {
		return PaymentUtils.formatCurrency(locale, currency, string);
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPaymentNote(String paymentNote) {
		this.paymentNote = paymentNote;
	}

	public void setOverdue(boolean overdue) {
		this.overdue = overdue;
	}

	public void setPrepaid(boolean prepaid) {
		this.prepaid = prepaid;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public void setAmountDue(String amountDue) {
		this.amountDue = amountDue;
	}

	public String getLastPayment() {
		return lastPayment;
	}

	public String getCurrency() {
		return currency;
	}

	public void setStatementDate(String statementDate) {
		this.statementDate = statementDate;
	}

	public String getDueDate() {
		return dueDate;
	}

	public String formatLastPayment(Locale locale) {
		return formatCurrency(locale, lastPayment);
	}

	public void setPastDue(String pastDue) {
		this.pastDue = pastDue;
	}

	public void setPaymentMethod(PaymentMethodInfo paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String formatAmountDue(Locale locale) {
		return formatCurrency(locale, amountDue);
	}

	/**
	 * Calls PaymentUtils directly with the same arguments the helper would pass, so the result
	 * matches formatting through formatCurrency.
	 */
	public String formatBalance(Locale locale) {
		return PaymentUtils.formatCurrency(locale, currency, balance);
	}

	public String getAmountDue() {
		return amountDue;
	}

	public String getStatementDate() {
		return statementDate;
	}

	public String getPastDue() {
		return pastDue;
	}

	public PaymentMethodInfo getPaymentMethod() {
		return paymentMethod;
	}

	public String getBalance() {
		return balance;
	}

	public boolean isClosed() {
		return closed;
	}

	public boolean isPaperless() {
		return paperless;
	}

	public boolean isOverdue() {
		return overdue;
	}

	public void setLastPayment(String lastPayment) {
		this.lastPayment = lastPayment;
	}

	public void setPaperless(boolean paperless) {
		this.paperless = paperless;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public void setDueDate(String dueDate) {
		this.dueDate = dueDate;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the Parcel constructor exactly. A new field has to be
		// inserted at the same position in both places.
		dest.writeString(this.currency);
		dest.writeString(this.balance);
		dest.writeString(this.dueDate);
		dest.writeString(this.amountDue);
		dest.writeString(this.statementDate);
		dest.writeString(this.lastPayment);
		dest.writeString(this.pastDue);
		// Booleans are written as one byte, 1 for true and 0 for false. The constructor reads any
		// nonzero byte as true.
		dest.writeByte(this.autoPay ? (byte) 1 : (byte) 0);
		dest.writeString(this.paymentStatus);
		dest.writeString(this.paymentNote);
		dest.writeByte(this.paperless ? (byte) 1 : (byte) 0);
		dest.writeByte(this.overdue ? (byte) 1 : (byte) 0);
		dest.writeByte(this.closed ? (byte) 1 : (byte) 0);
		// Written as a nested Parcelable with the same flags, and read back with
		// PaymentMethodInfo's class loader.
		dest.writeParcelable(this.paymentMethod, flags);
		dest.writeByte(this.prepaid ? (byte) 1 : (byte) 0);
		dest.writeString(this.referenceNumber);
	}

	public void setAutoPay(boolean autoPay) {
		this.autoPay = autoPay;
	}

	/**
	 * Reads fields in the same order writeToParcel wrote them. If balance and dueDate were swapped
	 * here but not there, the due date string would end up in balance.
	 */
	protected GetBillingSummaryResponse(Parcel in) {
		this.currency = in.readString();
		this.balance = in.readString();
		this.dueDate = in.readString();
		this.amountDue = in.readString();
		this.statementDate = in.readString();
		this.lastPayment = in.readString();
		this.pastDue = in.readString();
		this.autoPay = in.readByte() != 0;
		this.paymentStatus = in.readString();
		this.paymentNote = in.readString();
		this.paperless = in.readByte() != 0;
		this.overdue = in.readByte() != 0;
		this.closed = in.readByte() != 0;
		this.paymentMethod = in.readParcelable(PaymentMethodInfo.class.getClassLoader());
		this.prepaid = in.readByte() != 0;
		this.referenceNumber = in.readString();
	}

	/**
	 * The Android framework uses this creator to rebuild instances and arrays from a Parcel. It
	 * delegates to the protected Parcel constructor.
	 */
	public static final Parcelable.Creator<GetBillingSummaryResponse> CREATOR = new Parcelable.Creator<GetBillingSummaryResponse>() {
		@Override
		public GetBillingSummaryResponse createFromParcel(Parcel source) {
			return new GetBillingSummaryResponse(source);
		}

		@Override
		public GetBillingSummaryResponse[] newArray(int size) {
			return new GetBillingSummaryResponse[size];
		}
	};
}
