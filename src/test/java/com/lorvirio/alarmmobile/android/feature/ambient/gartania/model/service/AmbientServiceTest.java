/*
 * Creates AmbientService from the intent that AmbientModule builds. It checks that the text of the
 * service's foreground notification is ambient_steps_format filled with the step count now held in
 * the data store of the AmbientService2 singleton.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import ambient.support.AmbientModule;
import app.core2.AlarmAppContract;
import app.resources2.StringResources;
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AmbientServiceTest {
    @Test
    public void showsStepsInForegroundNotification() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();

        // Only create runs, with no start command, so the notification read below is the one
        // posted while the service was created.
        AmbientService service = Robolectric.buildService(AmbientService.class,
                new AmbientModule().createAmbientServiceIntent(app)).create().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The expected text is built from the same step value the store holds at assertion time,
        // so the test does not depend on any particular count.
        assertEquals(app.getString(StringResources.ambient_steps_format,
                AmbientService2.Companion.getInstance((AlarmAppContract) app).getDataStore().getStepsFlow().getValue().getSteps()),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
