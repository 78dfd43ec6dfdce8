/*
 * Lets a subscriber request n more items or cancel further delivery.
 */
package reactivestreams;

public interface ReactiveSubscription {

    void request(long n);

    void cancel();
}
