package app.eventbus;

/**
 * Posted before a wireless camera install ping is sent.
 */
public class PingEvent {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public PingEvent build() {
            return new PingEvent();
        }
    }
}
