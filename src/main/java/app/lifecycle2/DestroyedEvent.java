/*
 * Singleton StateReducer holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class DestroyedEvent implements StateReducer {
    public static final DestroyedEvent INSTANCE = new DestroyedEvent();
}
