/*
 * Declares an empty final class that holds no members at all.
 */
package reactivestreams;

public final class SubscriberSupport {}
