package app.coap.client;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.eclipse.californium.core.coap.ClientObserveRelation;
import org.eclipse.californium.core.coap.Request;
import org.eclipse.californium.core.network.Endpoint;
import org.eclipse.californium.core.observe.NotificationListener;

public class CoapExchange extends ClientObserveRelation {
    /**
     * volatile, so an observer set from another thread is seen by setCanceled without locking.
     */
    private volatile NotificationListener observer;
    private volatile ResponseWrapper response = null;

    protected CoapExchange(Request call, Endpoint exchange, ScheduledThreadPoolExecutor executor) {
        super(call, exchange, executor);
    }

    @Override
    protected void setCanceled(boolean canceled) {
        super.setCanceled(canceled);

        // The observer is removed from the endpoint only on cancel with an observer set.
        if (canceled && observer != null) {
            endpoint.removeNotificationListener(observer);
        }
    }

    /**
     * Stores the response and wakes up waiting threads if the handler accepts it.
     */
    protected boolean acceptResponse(ResponseWrapper response) {
        boolean result = false;
        // A null wrapper returns false without ever reaching super.onResponse.
        if (response != null) {
            result = super.onResponse(response.getResponse());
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

    public void setObserver(NotificationListener observer) {
        this.observer = observer;
    }

}
