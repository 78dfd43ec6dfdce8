/*
 * Declares an empty final class that has no members at all.
 */
package reactivestreams;

public final class FlowSupport {}
