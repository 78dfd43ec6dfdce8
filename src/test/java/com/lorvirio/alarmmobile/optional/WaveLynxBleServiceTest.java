/*
 * Checks that the failure path of NfcBleController starts WaveLynxBleService. It then checks that
 * the service, built with that same start intent and started, posts a foreground notification
 * whose title is the credentials notification string.
 */
package com.lorvirio.alarmmobile.optional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import app.doorbell.call2.NfcBleController;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class WaveLynxBleServiceTest {
    @Test
    public void startedByTheControllerShowsForegroundNotification() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the service start instead of running it, so the started intent is
        // read back and the service is built from it by hand.
        new NfcBleController(app).onFailure();
        Intent started = shadowOf(app).getNextStartedService();

        // startCommand with flags 0 and start id 1 runs onStartCommand, which is where the
        // foreground notification has to be posted for the check below.
        WaveLynxBleService service = Robolectric.buildService(WaveLynxBleService.class, started).create().startCommand(0, 1).get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The title is compared as a string, because the notification extras hold a CharSequence.
        assertEquals(app.getString(StringResources.credentials_notification_title),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
