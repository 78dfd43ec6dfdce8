/*
 * Declares an empty final class that holds no members or behavior.
 */
package reactivestreams;

public final class PublisherSupport {}
