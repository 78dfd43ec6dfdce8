package app.coap.listener;

import org.eclipse.californium.core.coap.b_2;
import org.eclipse.californium.core.coap.e;
import org.eclipse.californium.core.coap.f;

/**
 * There are no default methods, so every implementer must define all six callbacks, even ones it
 * ignores.
 */
public interface CoapEventListener {
    void onRequestSent(b_2 request);
    void onResponseReceived(e response);
    void onObserveCancel(f response);
    void onResponseRetransmit(e response);
    void onTimeoutError(f request);
    void onReject(b_2 request);
}
