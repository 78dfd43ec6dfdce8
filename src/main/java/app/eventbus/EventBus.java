package app.eventbus;

/**
 * The app's shared event bus. No file subscribes to it, so a posted event reaches no one.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
    }
}
