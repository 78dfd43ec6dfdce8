package com.lorvirio.alarmmobile.android.feature.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import alarm.car.device.AlarmCarDeviceScreen;
import alarm.car.device.ExcludedDevicesScreen;
import alarm.car.device.LoadingScreen;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.Session;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.Item;
import androidx.lifecycle.Lifecycle;
import app.core2.AppHolder;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The car app after the phone's sign-in: the service's session opens on the device screen, whose
 * grid shows the seed's garage door (marked for the car) with its state, then the settings tile.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AlarmCarAppServiceTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void deviceScreenShowsTheSeedsGarageDoor() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Launch.logIn(login, "demo", "demo-password");
        Launch.settle(500);

        Session session = startSession();
        ScreenManager screens = session.getCarContext().getCarService(ScreenManager.class);
        // The phone's sign-in loaded the session, so the car opens on its device screen, not its login screen.
        assertEquals(1, screens.getStackSize());
        GridTemplate grid = (GridTemplate) screens.getTop().onGetTemplate();

        List<String> tiles = new ArrayList<>();
        for (Item item : grid.getSingleList().getItems()) {
            tiles.add(String.valueOf(((GridItem) item).getTitle()));
        }
        assertEquals(Arrays.asList("Garage door", session.getCarContext().getString(com.lorvirio.alarmmobile.android.R.string.settings)), tiles);
        // The door's tile words its state (other tests in this JVM may have opened it on the stand-in).
        assertNotNull(((GridItem) grid.getSingleList().getItems().get(0)).getText());
    }

    /**
     * The loading screen's delayed pop closes only the loading screen: when the user has backed
     * out of it and opened another screen within the three seconds, that screen stays.
     */
    @Test
    public void loadingScreenLeftEarlyClosesNoOtherScreen() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Launch.logIn(login, "demo", "demo-password");
        Launch.settle(500);

        Session session = startSession();
        ScreenManager screens = session.getCarContext().getCarService(ScreenManager.class);
        Screen loading = new LoadingScreen(session.getCarContext());
        screens.push(loading);
        loading.onGetTemplate();
        screens.pop();
        Screen opened = new ExcludedDevicesScreen(session.getCarContext());
        screens.push(opened);
        Launch.settle(3500);

        assertSame(opened, screens.getTop());
    }

    /**
     * The car's own seamless login, with the token that a remembered sign-in on the phone stored:
     * with the session not loaded (as in a new process), its login screen sends the token to the
     * stand-in and, signed in, gives way to the device screen.
     */
    @Test
    public void loginScreenSignsInWithTheStoredToken() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.getBinding().loginCheckboxRememberMe.setChecked(true);
        Launch.logIn(login, "demo", "demo-password");
        Launch.settle(500);
        new AppHolder().getAppInstance().setLoading(false);

        Session session = startSession();
        ScreenManager screens = session.getCarContext().getCarService(ScreenManager.class);
        screens.getTop().onGetTemplate();
        for (int i = 0; i < 100 && screens.getStackSize() > 1; i++) {
            Launch.settle(100);
        }
        assertTrue(screens.getTop() instanceof AlarmCarDeviceScreen);
    }

    /**
     * What the car host's start does to a new session of the created service (the library keeps
     * these steps to its binder): the car context gets the service as its base, the session is
     * created, and its first screen goes on the screen stack.
     */
    private static Session startSession() throws Exception {
        AlarmCarAppService service = Robolectric.buildService(AlarmCarAppService.class).create().get();
        Session session = service.onCreateSession();
        Method attach = CarContext.class.getDeclaredMethod("attachBaseContext", Context.class, Configuration.class);
        attach.setAccessible(true);
        attach.invoke(session.getCarContext(), service, service.getResources().getConfiguration());
        Method event = Session.class.getDeclaredMethod("handleLifecycleEvent", Lifecycle.Event.class);
        event.setAccessible(true);
        event.invoke(session, Lifecycle.Event.ON_CREATE);
        Screen first = session.onCreateScreen(new Intent());
        session.getCarContext().getCarService(ScreenManager.class).push(first);
        event.invoke(session, Lifecycle.Event.ON_START);
        Launch.settle(500);
        return session;
    }
}
