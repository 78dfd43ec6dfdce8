package app.state2;

import rx.Scheduler;
import app.request.Action2;

/**
 * Default config provider: it supplies no settings and leaves actions unchanged.
 */
public class ConfigProvider {

    @SuppressWarnings("unused")
    private static final ConfigProvider INSTANCE = new ConfigProvider();

    /**
     * @return A singleton instance of config provider
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    /**
     * @return always null, as this provider holds no settings
     */
    @SuppressWarnings("unused")
    public Scheduler getSettings() {
        return null;
    }

    /**
     * Wraps the given action; this provider adds nothing to it.
     *
     * @param action to wrap.
     *
     * @return the same action.
     */
    public Action2 wrap(Action2 action) {
        return action;
    }
}
