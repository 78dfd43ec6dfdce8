package app.coap.client;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import im1.ResponseObserver;
import cm1.ExchangeContext;
import net.torbetra.handlers.ExchangeHandler;

public class CoapExchange extends ExchangeHandler {
    /**
     * volatile, so an observer set from another thread is seen by onActiveChanged without locking.
     */
    private volatile ResponseObserver observer;
    private volatile ResponseWrapper response = null;

    protected CoapExchange(org.eclipse.californium.core.coap.e call, ExchangeContext exchange, ScheduledThreadPoolExecutor executor) {
        super(call, exchange, executor);
    }

    @Override
    protected void onActiveChanged(boolean active) {
        super.onActiveChanged(active);

        // Registration runs only on activation with an observer set; deactivation never registers.
        if (active && observer != null) {
            ObserverHelper.register(observer);
        }
    }

    /**
     * Stores the response and wakes up waiting threads if the handler accepts it.
     */
    protected boolean acceptResponse(ResponseWrapper response) {
        boolean result = false;
        // A null wrapper returns false without ever reaching super.processResponse.
        if (response != null) {
            result = super.processResponse(response.getResponse());
            if (result) {
                // Storing and notifyAll share one monitor, so threads waiting on this object see
                // the new response once they wake.
                synchronized (CoapExchange.this) {
                    this.response = response;
                    this.notifyAll();
                }
            }

        }
        return result;
    }

    public void setObserver(ResponseObserver observer) {
        this.observer = observer;
    }

}
