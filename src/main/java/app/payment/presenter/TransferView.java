/*
 * View callbacks for requesting a transaction PDF from a start date, or a transaction history over
 * a date range.
 */
package app.payment.presenter;

import android.os.Bundle;

import app.controller.ViewCallbacks;

public interface TransferView extends ViewCallbacks {
    void submitTransfer(int itemId, int position, String fromDate, Bundle resultArgs);

    void submitScheduledTransfer(int itemId, String fromDate, String toDate, int position, Bundle resultArgs);
}
