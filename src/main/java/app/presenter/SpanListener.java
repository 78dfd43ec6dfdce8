/*
 * Contract for one call that sends a request built from an int and a long.
 */
package app.presenter;

import app.controller.ViewCallbacks;

public interface SpanListener extends ViewCallbacks {
    void sendSpan(int arg1, long arg2);
}
