/*
 * Declares the view side of an MVP pair with TransactionHistoryPresenter. Page fragments use it to
 * load and read cached entries per card id, register themselves and open detail views, and the
 * remaining methods cover results, loading state, errors and documents.
 */
package com.lorvirio.alarmmobile.android.fragment;

import app.capability.MvpView;
import app.model4.PaymentProfile;

import com.lorvirio.alarmmobile.android.presenter.billing.TransactionHistoryPresenter;

import java.util.List;

public interface TransactionHistoryView extends MvpView<TransactionHistoryPresenter> {
    void showDocument(byte[] rawContent, String contentType);

    void showTransactions(List<PaymentProfile> transactions);

    void loadTransactions(String startDate, String endDate, int selectedCardId);

    /**
     * Page fragments call isEmpty on the result, so it must not return null.
     */
    List<PaymentProfile> getCachedTransactions(int cardId);

    void registerPageFragment(TransactionHistoryPageFragment pageFragment, int cardId);

    void attachPageFragment(TransactionHistoryPageFragment pageFragment, int cardId);

    void showLoading();
    void hideLoading();

    void showTransactionDetails(String status, String description, String label, String amount, boolean pastDue, String billingName, boolean empaying, String username);

    void onEndOfTransactions();

    void showErrorMessage(String message);

    void showUnavailable();

    void showTitle(String title);

    void refreshTransactions();

    void showPaymentDetails(int status, String billingName);

    void onLoadFailed();

    void hideDialog();

    void appendTransactions(List<PaymentProfile> transactions);
}
