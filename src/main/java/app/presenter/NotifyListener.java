/*
 * Contract for one call that sends a request built from a single int.
 */
package app.presenter;

import app.controller.ViewCallbacks;

public interface NotifyListener extends ViewCallbacks {
    void sendInt(int arg1);
}
