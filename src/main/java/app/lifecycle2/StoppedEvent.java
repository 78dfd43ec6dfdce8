/*
 * Singleton LifecycleEvent holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class StoppedEvent implements LifecycleEvent {
    public static final StoppedEvent INSTANCE = new StoppedEvent();
}
