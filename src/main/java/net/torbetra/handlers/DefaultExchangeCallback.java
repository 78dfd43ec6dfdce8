/*
 * Gives every ExchangeCallback method a default, so subclasses override only what they need.
 * onComplete, onError, onException and onFinished all call the protected finish hook, which is
 * empty here, so one override covers cleanup for those four. onCancel, onReset and onTimeout do
 * not call it. The persistent flag is set once at construction and only read by isPersistent.
 */
package net.torbetra.handlers;

import org.eclipse.californium.core.coap.Response;
import org.eclipse.californium.elements.EndpointContext;

public abstract class DefaultExchangeCallback implements ExchangeCallback {

    private final boolean persistent;

    protected DefaultExchangeCallback() {
        this(false);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onResult(EndpointContext result) {

    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public boolean isPersistent() {
        return persistent;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onResponse(Response response) {

    }

    @Override
    public void onError(Throwable t) {
        finish();
    }

    @Override
    public void onSuspend(boolean discarded) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onAck() {

    }

    @Override
    public void onException(Throwable t) {
        finish();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onFinished() {
        finish();
    }

    protected void finish() {

    }

    @Override
    public void onCancel() {

    }

    /**
     * The no-argument constructor delegates here with false.
     */
    protected DefaultExchangeCallback(boolean persistent) {
        this.persistent = persistent;
    }

}
