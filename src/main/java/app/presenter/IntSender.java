/*
 * Contract for sending one request built from three ints, and another built from one int.
 */
package app.presenter;

import app.controller.ViewCallbacks;

public interface IntSender extends ViewCallbacks {
    void sendTriple(int arg0, int arg1, int arg2);

    void sendInt(int arg3);
}
