/*
 * Two tests build WiFiConfigurationActivity with a plain intent through setup() and idle the main
 * looper before checking. The first requires a WiFiConfigurationFragment in the fragment
 * container. The second reads the last permission request Robolectric recorded and requires
 * request code 2011 with fine location as its first permission. No permission is granted
 * beforehand, so the recorded request is the screen's own.
 */
package com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Application;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;

import androidx.fragment.app.Fragment;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WiFiConfigurationActivityTest {
    @Test
    public void showsTheWiFiConfigurationScreen() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // BaseActivity opens it this way when the panel tablet has no Wi-Fi connection.
        WiFiConfigurationActivity activity = Robolectric.buildActivity(WiFiConfigurationActivity.class,
                new Intent(app, WiFiConfigurationActivity.class)).setup().get();
        // Idling runs pending fragment transactions, so the container lookup sees the committed
        // fragment.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The message prints what the container holds, including null, when the check fails.
        assertTrue("shown: " + shown, shown instanceof WiFiConfigurationFragment);
    }

    @Test
    public void asksForTheLocationPermissionWhileShown() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        WiFiConfigurationActivity activity = Robolectric.buildActivity(WiFiConfigurationActivity.class,
                new Intent(app, WiFiConfigurationActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // Without the location permission the screen can't scan, so it asks for it once shown.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission was requested", request);
        // The exact request code is asserted, so changing the code the activity uses fails this
        // test.
        assertEquals(2011, request.requestCode);
        // Only the first requested permission is checked; any others in the same request are not.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
    }
}
