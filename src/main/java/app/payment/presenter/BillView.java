/*
 * View callbacks for cancelling a bill and for switching its auto-pay setting.
 */
package app.payment.presenter;

import android.os.Bundle;

import app.controller.ViewCallbacks;

public interface BillView extends ViewCallbacks {
    void cancelBill(int itemId);

    void setBillAutoPay(int itemId, boolean billAutoPay, Bundle resultArgs);
}
