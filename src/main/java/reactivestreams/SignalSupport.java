/*
 * Declares an empty final class that contains no fields or methods.
 */
package reactivestreams;

public final class SignalSupport {}
