/*
 * Checks that asking the location service controller to start leads to a service whose foreground
 * notification shows the sending-location-updates text. Under Robolectric the controller's start
 * call only records an intent. The test takes that recorded intent and builds the service from it,
 * so the service's create sees the intent the app itself produced, and then it reads the
 * notification that the service last put in the foreground.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WelbenorLocationServiceTest {
    @Test
    public void startedByTheControllerShowsForegroundNotification() throws Exception {
        // Installed before any app code runs, as the other tests here also do first.
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the controller is asked, so the start happens with fine location already
        // held by the app.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationServiceController.Companion.getInstance((AlarmApplication) app).startService();
        // getNextStartedService returns the recorded start intent, or null if the controller
        // started nothing; Robolectric does not run the service on its own.
        Intent started = shadowOf(app).getNextStartedService();

        WelbenorLocationService service = Robolectric.buildService(WelbenorLocationService.class, started).create().get();

        // The shadow keeps the last notification passed to startForeground, so this reads what the
        // service's create showed.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(StringResources.safety_button_sending_location_updates),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
