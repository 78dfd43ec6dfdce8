/*
 * Singleton LifecycleEvent holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class StartedEvent implements LifecycleEvent {
    public static final StartedEvent INSTANCE = new StartedEvent();
}
