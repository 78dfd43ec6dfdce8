package app.state2;

import java.util.concurrent.atomic.AtomicReference;

/** Thread safe singleton for a lazily initialized config */
public final class LazyConfigHolder {

    private static final LazyConfigHolder INSTANCE = new LazyConfigHolder();
    private final AtomicReference<ConfigProvider> configRef = new AtomicReference<>();

    /** Singleton: hide constructor. */
    @SuppressWarnings("WeakerAccess")
    LazyConfigHolder() { }

    /**
     * @return Thread safe singleton instance
     */
    public static LazyConfigHolder getInstance() { return INSTANCE; }

    /** Lazy initialization */
    public ConfigProvider getConfig() {
        if (null == configRef.get()) {
            configRef.compareAndSet(null, ConfigProvider.getInstance());
        }
        return configRef.get();
    }

}
