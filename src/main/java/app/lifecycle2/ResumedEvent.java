/*
 * Singleton LifecycleEvent holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class ResumedEvent implements LifecycleEvent {
    public static final ResumedEvent INSTANCE = new ResumedEvent();
}
