/*
 * Declares the callbacks a source uses to deliver the subscription, items, errors and completion.
 */
package reactivestreams;

public interface ReactiveSubscriber<T> {

    void onSubscribe2(ReactiveSubscription subscription);

    void onNext(T item);

    void onError(Throwable throwable);

    void onComplete();
}
