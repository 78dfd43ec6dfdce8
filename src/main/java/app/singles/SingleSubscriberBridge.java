/*
 * Forwards a Single's outcome to an Observable subscriber. Errors pass straight through. A success
 * is wrapped in a SingleProducer, which emits the value and then completion only when the
 * downstream requests data, so backpressure is respected.
 */
package app.singles;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.internal.producers.SingleProducer;

final class SingleSubscriberBridge<T> extends SingleSubscriber<T> {

    final Subscriber<? super T> downstream;

    SingleSubscriberBridge(Subscriber<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onError(Throwable error) {
        downstream.onError(error);
    }

    @Override
    public void onSuccess(T value) {
        downstream.setProducer(new SingleProducer<>(downstream, value));
    }
}
