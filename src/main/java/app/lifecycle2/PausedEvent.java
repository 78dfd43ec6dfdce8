/*
 * Singleton StateReducer holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class PausedEvent implements StateReducer {
    public static final PausedEvent INSTANCE = new PausedEvent();
}
