package com.lorvirio.alarmmobile.android;

import java.io.File;
import java.io.IOException;
import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import standin.WebServiceStandIn;

/**
 * The web service stand-in (stubs/standin) while tests run: one per test JVM, with the seed that
 * -Dstandin.seed names (stubs/standin/seed.txt by default). The app's endpoint setting (the
 * alarmmobile.endpoint property, which fills the endpoint table) points at it. Surefire starts it as
 * a run listener, before any test loads the app's classes; as a rule it also starts it when a test
 * runs without that listener.
 */
public class LocalServer extends ExternalResource {
    /** The run listener that surefire registers (app/pom.xml). */
    public static class Starter extends RunListener {
        @Override
        public void testRunStarted(Description description) throws IOException {
            ensureStarted();
        }
    }

    /** Starts the stand-in unless this JVM's endpoint setting already points at one; returns its URL. */
    public static synchronized String ensureStarted() throws IOException {
        String url = System.getProperty("alarmmobile.endpoint");
        if (url == null) {
            url = WebServiceStandIn.start(0, seedFile()).url();
            System.setProperty("alarmmobile.endpoint", url);
            System.setProperty("alarmmobile.outage", url + WebServiceStandIn.OUTAGE_PATH);
        }
        return url;
    }

    /** The seed file: -Dstandin.seed, relative to the project root or to the module's folder. */
    public static File seedFile() {
        String path = System.getProperty("standin.seed", "stubs/standin/seed.txt");
        File file = new File(path);
        return file.exists() || file.isAbsolute() ? file : new File("..", path);
    }

    @Override
    protected void before() throws IOException {
        AlarmMobileSettings.endpointsMap.put("Production", ensureStarted());
        resetRepositoryHolder();
    }

    /**
     * RepositoryHolder hands out the repository of the first app in the JVM for good (one app a process on a device);
     * each test's app is new, so its lazy repository starts again from the provider that this test's app set.
     */
    private static void resetRepositoryHolder() {
        try {
            java.lang.reflect.Field lazy = app.shades.RepositoryHolder.class.getDeclaredField("lazyRepository");
            java.lang.reflect.Field provider = app.shades.RepositoryHolder.class.getDeclaredField("provider");
            lazy.setAccessible(true);
            provider.setAccessible(true);
            Object impl = lazy.get(null);
            java.lang.reflect.Field initializer = impl.getClass().getDeclaredField("initializer");
            java.lang.reflect.Field value = impl.getClass().getDeclaredField("_value");
            initializer.setAccessible(true);
            value.setAccessible(true);
            initializer.set(impl, (kotlin.jvm.functions.Function0<Object>) () -> {
                try {
                    return ((kotlin.jvm.functions.Function0<?>) provider.get(null)).invoke();
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
            value.set(impl, Class.forName("kotlin.UNINITIALIZED_VALUE", true, impl.getClass().getClassLoader()).getField("INSTANCE").get(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
