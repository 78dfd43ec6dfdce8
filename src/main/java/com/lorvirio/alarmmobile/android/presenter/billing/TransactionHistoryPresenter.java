package com.lorvirio.alarmmobile.android.presenter.billing;

import com.lorvirio.alarmmobile.android.fragment.TransactionHistoryView;

import app.model4.PaymentProfile;
import app.mvp.BasePresenter;
import app.payment.presenter.TransferView;

import java.util.List;

/**
 * This Presenter is responsible for communication between the View and the model for the transaction history.
 * Communicates with the model through the TransferView and uses the TransactionHistoryView to modify the view layer.
 */
public interface TransactionHistoryPresenter extends BasePresenter<TransactionHistoryView, TransferView> {

    /**
     * Gets all transactions of a group presented to the user.
     */
    List<PaymentProfile> getTransactions(int id);

    /**
     * Tells the presenter to download a pdf when the user selects a transaction.
     *
     * @param systemId - The system id
     * @param billingAccountId - The billing account id
     * @param transactionId - The id of the transaction
     * @param nickname - Used as the name of the file.
     */
    void downloadPdf(int systemId, int billingAccountId, String transactionId, String nickname);

    /**
     * Asks the presenter to load more transactions into the transaction list.
     *
     * @param systemId - The system id
     * @param billingAccountId - The billing account id
     * @param transactionId - The transaction id
     * @param groupType - The transaction group to load into.
     */
    void loadTransactions(int systemId, String billingAccountId, String transactionId, int groupType);
}
