/*
 * View callback that removes an item by its integer id.
 */
package app.payment.presenter;

import app.controller.ViewCallbacks;

public interface RemoveView extends ViewCallbacks {
    void removeItem(int itemId);
}
