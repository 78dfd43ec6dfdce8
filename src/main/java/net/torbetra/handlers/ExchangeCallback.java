package net.torbetra.handlers;

/**
 * Events for one CoAP exchange. DefaultExchangeCallback supplies no-op defaults for all of them.
 */
public interface ExchangeCallback {
    void onAck();

    void onCancel();

    void onComplete();

    void onError(Throwable th);

    void onException(Throwable th);

    void onFinished();

    void onProgress(int progress);

    void onReset();

    void onResponse(org.eclipse.californium.core.coap.f response);

    void onRetry();

    void onStart();

    void onSuspend(boolean discarded);

    void onTimeout();

    void onResult(km1.g result);

    boolean isPersistent();
}
