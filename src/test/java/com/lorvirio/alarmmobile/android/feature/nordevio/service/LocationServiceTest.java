/*
 * Grants fine location, enables the network provider on the shadow LocationManager, creates
 * LocationService, and then checks that LocationPreferencesAdapter returns a last location from
 * the network provider. Only create() is called on the service, so the stored location must come
 * from that step alone.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobilegeoservices.android.database.LocationPreferencesAdapter;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LocationServiceTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void createStoresTheLastLocationOfTheNetworkProvider() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before the service exists, so whatever the service does during
        // create() runs with it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enabling only the network provider is what makes it the provider the assertion expects.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class)).create();

        // A new adapter over the same application context reads what the service stored, and only
        // the provider name of that location is compared.
        assertEquals(LocationManager.NETWORK_PROVIDER, new LocationPreferencesAdapter(app).getLastLocation().getProvider());
    }
}
