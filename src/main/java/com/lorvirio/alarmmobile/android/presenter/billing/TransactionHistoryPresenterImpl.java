/*
 * Keeps two growing in-memory lists of transactions, one for group 0 and one for group 1, filled
 * page by page from transaction history responses. loadTransactions sends the group type in a
 * Bundle, and onTransactionHistory reads it back to pick the list, drop entries whose billing name
 * is already there, append the rest and refresh the view. downloadPdf sends the file name the same
 * way, and onTransactionPdf uses it to show the document or the response title. getTransactions
 * hands out copies of the lists.
 */
package com.lorvirio.alarmmobile.android.presenter.billing;

import android.os.Bundle;

import app.core2.AlarmAppContract;
import app.model4.PaymentProfile;
import app.payment.presenter.TransferPresenter;
import app.payment.presenter.TransferView;
import app.webservice.request.GetTransactionHistoryRequest;
import app.webservice.request.GetTransactionPdfRequest;
import app.webservice.coroutine.ResponseBase;
import app.ambient.data2.SessionManager2;
import app.util4.Logger2;
import app.security.WebRequest;

import com.lorvirio.alarmmobile.android.fragment.TransactionHistoryView;
import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionHistoryResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionPdfResponse;
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryPresenterImpl extends AlarmPresenterImpl<TransactionHistoryView, TransferView> implements TransactionHistoryPresenter {

    /**
     * Entries only ever get added, and within each list billing names stay unique because of
     * filterNewTransactions.
     */
    private final List<PaymentProfile> group0Transactions = new ArrayList<>();
    private final List<PaymentProfile> group1Transactions = new ArrayList<>();

    public TransactionHistoryPresenterImpl(AlarmAppContract host) {
        super(host);
    }

    @Override
    protected TransferView createComponent() {
        // Each component gets its own new SessionManager2.
        return new TransferPresenter(host, new SessionManager2(), this);
    }

    @Override
    public <T extends WebRequest> void onRequestEnded(T result) {
        if (getView() == null) {
            return;
        }

        // Only bypass-cache history or PDF requests change the view before the base handler runs.
        if (result instanceof GetTransactionHistoryRequest && result.isBypassCache()) {
            getView().hideDialog();

        } else if (result instanceof GetTransactionPdfRequest && result.isBypassCache()) {
            getView().showUnavailable();
        }
        super.onRequestEnded(result);
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(T response, Bundle extras) {
        if (response instanceof GetTransactionHistoryResponse) {
            onTransactionHistory((GetTransactionHistoryResponse) response, extras);

        } else if (response instanceof GetTransactionPdfResponse) {
            onTransactionPdf((GetTransactionPdfResponse) response, extras);
        }
    }

    @Override
    public List<PaymentProfile> getTransactions(int type) {
        if (type == 0) {
            // Returns a copy, so callers can't change the stored list; any type other than 0 or 1,
            // such as 2, gets a new empty list.
            return new ArrayList<>(group0Transactions);
        } else if (type == 1) {
            return new ArrayList<>(group1Transactions);
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void downloadPdf(int systemId, int billingAccountId, String transactionId, String nickname) {
        // The request is sent even when no view is attached.
        if (getView() != null) {
            getView().onLoadFailed();
        }

        Bundle options = new Bundle();
        // Read back as the file name in onTransactionPdf.
        options.putString("pdf_filename", nickname);

        getModel().submitTransfer(systemId, billingAccountId, transactionId, options);
    }

    @Override
    public void loadTransactions(int systemId, String billingAccountId, String transactionId, int groupType) {
        if (getView() != null) {
            getView().refreshTransactions();
        }

        Bundle options = new Bundle();
        // Read back in onTransactionHistory; a group other than 0 or 1 is still requested, but its
        // response changes nothing.
        options.putInt("transaction_group", groupType);

        getModel().submitScheduledTransfer(systemId, billingAccountId, transactionId, groupType, options);
    }

    @Override
    public void onSessionExpiredOrClosed(String webRequestId) {
        if (getView() == null) {
            return;
        }
        if (GetTransactionHistoryRequest.class.getCanonicalName().equals(webRequestId)) {
            getView().refreshTransactions();

        } else if (GetTransactionPdfRequest.class.getCanonicalName().equals(webRequestId)) {
            getView().onLoadFailed();
        }
    }

    private void onTransactionHistory(GetTransactionHistoryResponse result, Bundle extra) {
        if (!result.getDidSeamlesslyLogin()) {
            // Failure
            if (getView() != null) {
                getView().hideDialog();
                getView().showErrorMessage(result.getErrorMessage());
            }
        } else {
            // Success
            List<PaymentProfile> transactions = result.getTransactions();

            // An empty page leaves both lists unchanged.
            if (transactions.isEmpty()) {
                Logger2.logInfo("No more transactions available");

                if (getView() != null) {
                    getView().hideDialog();
                }
            } else {
                // Bundle.getInt returns 0 when the key is missing, so such a response is treated
                // as group 0.
                int groupType = extra.getInt("transaction_group");
                final List<PaymentProfile> filteredTransactions;

                if (groupType == 0) {
                    // New entries are added only while a view is attached; if all are duplicates,
                    // showLoading runs and the list stays as it was.
                    filteredTransactions = filterNewTransactions(group0Transactions, transactions);
                    if (getView() != null) {
                        getView().hideDialog();
                        if (filteredTransactions.isEmpty()) {
                            getView().showLoading();
                            return;
                        }
                        group0Transactions.addAll(filteredTransactions);
                        ((TransactionHistoryView) getView()).showTransactions(group0Transactions);
                    }

                } else if (groupType == 1) {
                    // For group 1 the whole stored list is passed to appendTransactions, not just
                    // the new entries.
                    filteredTransactions = filterNewTransactions(group1Transactions, transactions);
                    if (getView() != null) {
                        getView().hideDialog();
                        if (filteredTransactions.isEmpty()) {
                            getView().hideLoading();
                            return;
                        }
                        group1Transactions.addAll(filteredTransactions);
                        ((TransactionHistoryView) getView()).appendTransactions(group1Transactions);
                    }
                }
            }
        }
    }

    /**
     * Compares by billing name against the stored list only, so duplicates inside the incoming
     * page survive. For example, stored [A, B] and incoming [B, C, C] give [C, C].
     */
    private List<PaymentProfile> filterNewTransactions(List<PaymentProfile> currentTransactions, List<PaymentProfile> pendingTransactions) {
        boolean found;
        List<PaymentProfile> filteredTransactions = new ArrayList<>();

        for (PaymentProfile pending : pendingTransactions) {
            found = false;
            for (PaymentProfile existing : currentTransactions) {
                if (existing.getBillingName().equals(pending.getBillingName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                filteredTransactions.add(pending);
            }
        }
        return filteredTransactions;
    }

    private void onTransactionPdf(GetTransactionPdfResponse result, Bundle extra) {
        // On failure, the error is shown after showUnavailable, and only while a view is attached.
        if (!result.getDidSeamlesslyLogin()) {
            if (getView() != null) {
                getView().showUnavailable();
                getView().showErrorMessage(result.getErrorMessage());
            }
        } else {
            byte[] pdfData = result.getPdfData();

            // With null or empty data, a non-blank title is shown and the method returns;
            // otherwise control falls through to showDocument with that same data.
            if (pdfData == null || pdfData.length == 0) {
                Logger2.logInfo("PDF does not exist");

                if (getView() != null) {
                    getView().showUnavailable();
                }

                String title = result.getTitle();

                if (!title.isBlank()) {
                    if (getView() != null) {
                        getView().showTitle(title);

                        return;
                    }
                }
            }
            // The name stored by downloadPdf under "pdf_filename".
            String filename = extra.getString("pdf_filename");

            if (getView() != null) {
                getView().showUnavailable();

                getView().showDocument(pdfData, filename);
            }
        }
    }

}
