/*
 * Empty implementation of StreamObserver that adds no members of its own.
 */
package app.analytics4;

public class DefaultStreamObserver implements StreamObserver
{
}
