/*
 * Converts a ReactivePublisher into a java.util.concurrent.Flow.Publisher. PublisherWrapper wraps
 * each Flow subscriber in a SubscriberWrapper, which in turn wraps the incoming subscription in a
 * SubscriptionWrapper, so request and cancel flow back to the source. The three Reactive*Wrapper
 * classes adapt the opposite direction in the same way. Each wrapper forwards every signal
 * unchanged and keeps no state beyond its wrapped object, with no buffering or thread handoff. A
 * null argument is passed on as null rather than wrapped.
 */
package reactivestreams;

import java.util.Objects;
import java.util.concurrent.Flow;

public final class ReactiveStreamsAdapters {

    /**
     * A null publisher throws NullPointerException with the parameter name. An earlier reverse
     * wrapper is unwrapped, and an object that already implements Flow.Publisher is returned as it
     * is, so adapting never nests wrappers.
     */
    public static <T> Flow.Publisher<T> toFlowPublisher(ReactivePublisher<? extends T> reactiveStreamsPublisher) {
        Objects.requireNonNull(reactiveStreamsPublisher, "reactiveStreamsPublisher");
        if (reactiveStreamsPublisher instanceof ReactivePublisherWrapper) {
            return (Flow.Publisher<T>) ((ReactivePublisherWrapper<T>) reactiveStreamsPublisher).publisher;
        } else if (reactiveStreamsPublisher instanceof Flow.Publisher) {
            return (Flow.Publisher<T>) reactiveStreamsPublisher;
        } else {
            return new PublisherWrapper<>(reactiveStreamsPublisher);
        }
    }

    static final class PublisherWrapper<T> implements Flow.Publisher<T> {

        final ReactivePublisher<? extends T> reactivePublisher;

        public PublisherWrapper(ReactivePublisher<? extends T> reactivePublisher) {
            this.reactivePublisher = reactivePublisher;
        }

        @Override
        public void subscribe(Flow.Subscriber<? super T> subscriber) {
            // A null subscriber reaches the source as null, so the source's own null handling
            // applies.
            reactivePublisher.subscribe2(subscriber == null ? null : new SubscriberWrapper<T>(subscriber));
        }
    }

    static final class SubscriberWrapper<T> implements ReactiveSubscriber<T> {

        final Flow.Subscriber<? super T> subscriber;

        public SubscriberWrapper(Flow.Subscriber<? super T> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onSubscribe2(ReactiveSubscription reactiveStreamsSubscription) {
            subscriber.onSubscribe(reactiveStreamsSubscription == null ? null : new SubscriptionWrapper(reactiveStreamsSubscription));
        }

        @Override
        public void onNext(T item) {
            subscriber.onNext(item);
        }

        @Override
        public void onError(Throwable throwable) {
            subscriber.onError(throwable);
        }

        @Override
        public void onComplete() {
            subscriber.onComplete();
        }
    }

    /**
     * Forwards subscribe2 to the Flow publisher held in its field, wrapping the subscriber in the
     * reverse direction.
     */
    static final class ReactivePublisherWrapper<T> implements ReactivePublisher<T> {

        Flow.Publisher<? extends T> publisher;

        @Override
        public void subscribe2(ReactiveSubscriber<? super T> s) {
            publisher.subscribe(s == null ? null : new ReactiveSubscriberWrapper<T>(s));
        }
    }

    static final class ReactiveSubscriberWrapper<T> implements Flow.Subscriber<T> {

        final ReactiveSubscriber<? super T> reactiveSubscriber;

        public ReactiveSubscriberWrapper(ReactiveSubscriber<? super T> reactiveSubscriber) {
            this.reactiveSubscriber = reactiveSubscriber;
        }

        @Override
        public void onSubscribe(Flow.Subscription s) {
            reactiveSubscriber.onSubscribe2(s == null ? null : new ReactiveSubscriptionWrapper(s));
        }

        @Override
        public void onNext(T t) {
            reactiveSubscriber.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            reactiveSubscriber.onError(t);
        }

        @Override
        public void onComplete() {
            reactiveSubscriber.onComplete();
        }
    }

    static final class SubscriptionWrapper implements Flow.Subscription {

        final ReactiveSubscription subscription;

        public SubscriptionWrapper(ReactiveSubscription subscription) {
            this.subscription = subscription;
        }

        @Override
        public void request(long n) {
            // Forwards n unchanged, including zero or negative values, and leaves their validation
            // to the source subscription.
            subscription.request(n);
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }

    static final class ReactiveSubscriptionWrapper implements ReactiveSubscription {

        final Flow.Subscription subscription;

        public ReactiveSubscriptionWrapper(Flow.Subscription subscription) {
            this.subscription = subscription;
        }

        @Override
        public void request(long n) {
            subscription.request(n);
        }

        @Override
        public void cancel() {
            subscription.cancel();
        }
    }

}
