/*
 * Singleton StateReducer holding no state; INSTANCE is the shared value.
 */
package app.lifecycle2;

public final class CreatedEvent implements StateReducer {
    public static final CreatedEvent INSTANCE = new CreatedEvent();
}
