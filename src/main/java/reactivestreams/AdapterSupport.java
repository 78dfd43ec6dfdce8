/*
 * Declares an empty final class that has no members and no behavior.
 */
package reactivestreams;

public final class AdapterSupport {}
