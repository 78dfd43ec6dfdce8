/*
 * Marker interface with no methods, implemented by DefaultStreamObserver.
 */
package app.analytics4;

public interface StreamObserver
{
}
