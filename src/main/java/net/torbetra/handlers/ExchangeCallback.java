/*
 * Declares the hooks a listener implements: events that take no argument, or a Californium
 * Response, an EndpointContext, a progress int, a suspend flag or a Throwable, plus the
 * isPersistent query.
 */
package net.torbetra.handlers;

import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.elements.EndpointContext;

public interface ExchangeCallback {
    void onAck();

    void onCancel();

    void onComplete();

    void onError(Throwable th);

    void onException(Throwable th);

    void onFinished();

    void onProgress(int progress);

    void onReset();

    void onResponse(Response response);

    void onRetry();

    void onStart();

    void onSuspend(boolean discarded);

    void onTimeout();

    void onResult(EndpointContext result);

    boolean isPersistent();
}
