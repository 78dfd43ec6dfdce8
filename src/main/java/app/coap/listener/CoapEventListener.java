/*
 * Callbacks for CoAP message life-cycle events, using Californium types: a request is sent, a
 * response is received or retransmitted, an observe is cancelled, a timeout occurs, or a request
 * is rejected.
 */
package app.coap.listener;

import org.eclipse.californium.core.coap.Message;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.coap.Response;

public interface CoapEventListener {
    void onRequestSent(Request request);
    void onResponseReceived(Message response);
    void onObserveCancel(Response response);
    void onResponseRetransmit(Message response);
    void onTimeoutError(Response request);
    void onReject(Request request);
}
