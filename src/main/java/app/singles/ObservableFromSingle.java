/*
 * Adapts a Single source to an Observable. Each subscription wraps the subscriber in a
 * SingleSubscriberBridge, adds the bridge to the subscriber so that unsubscribing also cancels the
 * bridge, and then starts the Single source with the bridge.
 */
package app.singles;

import rx.Observable;
import rx.Single;
import rx.Subscriber;

public final class ObservableFromSingle<T> implements Observable.OnSubscribe<T> {

    final Single.OnSubscribe<T> source;

    public ObservableFromSingle(Single.OnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void call(final Subscriber<? super T> t) {
        SingleSubscriberBridge<T> parent = new SingleSubscriberBridge<>(t);
        t.add(parent);
        source.call(parent);
    }
}
