package com.lorvirio.alarmmobile.android.feature.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.Session;
import androidx.car.app.model.MessageTemplate;
import alarm.car.device.AlarmCarDeviceScreen;
import alarm.car.device.TellaDorScreen;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * A car host binds the Android Auto service: without a signed-in session its screen is the car's login screen,
 * above the device grid, and it tells the driver to log in on the phone.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmCarAppServiceTest {
    @Test
    public void signedOutTheCarShowsItsLoginScreen() throws Exception {
        FakeAndroidKeyStore.install();
        Application application = RuntimeEnvironment.getApplication();
        AlarmCarAppService service = Robolectric.buildService(AlarmCarAppService.class).create().get();
        Session session = service.onCreateSession();
        // The host's part: the car context gets its base context as the binder gives it on binding.
        CarContext carContext = session.getCarContext();
        Method attach = CarContext.class.getDeclaredMethod("attachBaseContext", Context.class, Configuration.class);
        attach.setAccessible(true);
        attach.invoke(carContext, application, application.getResources().getConfiguration());

        Screen screen = session.onCreateScreen(new Intent());

        assertTrue(screen instanceof TellaDorScreen);
        assertTrue(carContext.getCarService(ScreenManager.class).getTop() instanceof AlarmCarDeviceScreen);
        MessageTemplate template = (MessageTemplate) screen.onGetTemplate();
        assertEquals(application.getString(app.R.string.android_auto_logged_out_message, application.getString(app.R.string.app_name)),
                template.getMessage().toString());
    }
}
