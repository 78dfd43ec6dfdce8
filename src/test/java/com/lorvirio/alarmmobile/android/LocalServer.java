package com.lorvirio.alarmmobile.android;

import java.io.IOException;
import java.io.UncheckedIOException;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.rules.ExternalResource;

/** A local stand-in for the app's server while a test runs: the app's endpoint table points at it. */
public class LocalServer extends ExternalResource {
    private final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws IOException {
        server.start();
        AlarmMobileSettings.endpointsMap.put("Production", server.url("").toString().replaceAll("/$", ""));
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
