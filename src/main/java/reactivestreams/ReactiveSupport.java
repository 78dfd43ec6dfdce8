/*
 * Declares an empty final class that has no members or behavior.
 */
package reactivestreams;

public final class ReactiveSupport {}
