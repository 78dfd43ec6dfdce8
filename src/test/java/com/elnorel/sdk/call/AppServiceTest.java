/*
 * AppService is started through its Kotlin companion's start, which only queues the start intent.
 * The test takes that intent back and drives the service's create and start by hand. It then asks
 * the companion whether the service was created.
 */
package com.elnorel.sdk.call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AppServiceTest {
    @Test
    public void startCreatesTheService() {
        Application app = RuntimeEnvironment.getApplication();
        AppService.Companion.start(app);
        // Robolectric records the intent passed to startService without running the service; this
        // returns it, or null if none was queued.
        Intent started = shadowOf(app).getNextStartedService();

        // The service is built with the queued intent, then created and started with flags 0 and
        // start id 1.
        Robolectric.buildService(AppService.class, started).create().startCommand(0, 1);

        assertTrue(AppService.Companion.isServiceCreated());
    }
}
