/*
 * The test grants location permissions, sets a geofence password and marks the fences as added. It
 * then empties the queue of started services and sends the boot broadcast. Finally it checks that
 * the added flag was cleared and that the next service started is LocationService.
 */
package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.feature.nordevio.service.LocationService;
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * After a reboot the system has dropped the registered geofences: the receiver marks them as not
 * registered, so they are added again, and restarts the location service (the legacy one, as the
 * device has no Play services).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class GeoServiceChangesReceiverTest {

    @Test
    public void bootClearsTheRegisteredFencesAndRestartsTheLocationService() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // These permissions are granted on the shadow application, so permission checks made
        // during the test pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ((AlarmMobile) app).getNordeVioAdapter().setGeoFencePassword("fence-password");
        // The flag is written through a new adapter and later read through another new one, so the
        // result does not depend on state held by one object.
        new LocationPreferencesAdapter(app).saveGeoFencesAdded(true);
        // Each call removes one queued start intent, and the empty loop runs until none are left.
        // After that, the service read after the broadcast can only be one the receiver started.
        while (shadowOf(app).getNextStartedService() != null) { }

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Idling the main looper delivers the queued broadcast and runs what the receiver posts,
        // before the checks.
        ShadowLooper.idleMainLooper();

        assertFalse(new LocationPreferencesAdapter(app).getGeoFencesAdded());
        assertEquals(LocationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
