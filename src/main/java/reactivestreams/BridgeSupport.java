/*
 * Declares an empty final class that holds no fields or methods.
 */
package reactivestreams;

public final class BridgeSupport {}
