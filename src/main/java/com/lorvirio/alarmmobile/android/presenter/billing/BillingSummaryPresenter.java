/*
 * Contract for the billing summary screen: reacting to a changed billing date, and exposing
 * whether a summary is held and the summary itself.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.BillingSummaryView;
import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

import app.mvp.BasePresenter;
import app.payment.presenter.RemoveView;

public interface BillingSummaryPresenter extends BasePresenter<BillingSummaryView, RemoveView> {
    void onBillingDateChanged(int accountId, boolean isBankAccount);

    boolean hasSummary();

    GetBillingSummaryResponse getSummary();
}
