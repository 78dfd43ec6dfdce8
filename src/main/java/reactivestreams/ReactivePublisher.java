package reactivestreams;

/**
 * A {@code ReactivePublisher} provides elements to the {@link ReactiveSubscriber}s subscribed to it.
 *
 * @param <T> the type of element signaled.
 */
public interface ReactivePublisher<T> {

    /**
     * Subscribes the given {@code ReactiveSubscriber} to this publisher.
     *
     * @param subscriber the ReactiveSubscriber to add
     */
    void subscribe2(ReactiveSubscriber<? super T> subscriber);
}
