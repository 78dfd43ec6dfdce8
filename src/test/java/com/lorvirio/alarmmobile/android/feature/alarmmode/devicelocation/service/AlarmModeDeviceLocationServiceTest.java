/*
 * Checks the device location service in two ways. The application's startDeviceLocationService
 * call records a start intent, and each test takes that intent from the shadow application and
 * builds the service from it with Robolectric. The first test runs create and a start command,
 * then reads the title of the last foreground notification. The second runs only create and calls
 * onStartCommand itself to check its return value. Each test installs FakeAndroidKeyStore before
 * it touches the application.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.devicelocation.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import resources.R2;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmModeDeviceLocationServiceTest {
    @Test
    public void startActionShowsForegroundNotification() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // The three location permissions are granted before the start, so the start command runs
        // with them held; the second test grants none, since it checks only the value
        // onStartCommand returns.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ((AlarmMobile) app).startDeviceLocationService("AlarmModeDeviceCollectionActionStart", 7);
        // getNextStartedService hands back the intent the application asked to start; Robolectric
        // does not run that service by itself, so it is built below from this intent.
        Intent started = shadowOf(app).getNextStartedService();

        AlarmModeDeviceLocationService service = Robolectric.buildService(AlarmModeDeviceLocationService.class, started)
                .create().startCommand(0, 1).get();

        // getLastForegroundNotification gives the notification most recently passed to
        // startForeground, so the title check covers what the service showed by the end of its
        // first start command.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R2.alarm_mode_device_location_notification_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** The system restarts a killed service with its start intent, not with the null intent that onStartCommand can't take. */
    @Test
    public void aRestartGetsTheStartIntentBack() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        ((AlarmMobile) app).startDeviceLocationService("AlarmModeDeviceCollectionActionStart", 7);
        Intent started = shadowOf(app).getNextStartedService();

        // Only create runs here, so the onStartCommand call in the assertion is the first start
        // command the service receives.
        AlarmModeDeviceLocationService service = Robolectric.buildService(AlarmModeDeviceLocationService.class, started).create().get();

        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(started, 0, 1));
    }
}
