/*
 * Marker interface with no members, implemented by lifecycle event types.
 */
package app.lifecycle2;

public interface LifecycleEvent {
}
