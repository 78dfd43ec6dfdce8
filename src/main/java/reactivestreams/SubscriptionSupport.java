/*
 * Declares an empty final class that has no fields or methods.
 */
package reactivestreams;

public final class SubscriptionSupport {}
