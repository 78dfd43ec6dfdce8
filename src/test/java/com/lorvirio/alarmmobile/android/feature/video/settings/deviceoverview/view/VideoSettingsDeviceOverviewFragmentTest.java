package com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view;

import static org.junit.Assert.assertTrue;

import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * A camera's settings overview, opened on the main screen after a sign-in for the seed's camera by its id, as the
 * video settings route opens it: its presenter's client loads the camera from the stand-in (GetSettingsCameraList)
 * and the overview shows the camera under its name.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class VideoSettingsDeviceOverviewFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void overviewLoadsTheSeedsCameraFromTheStandIn() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        main.attachFragment(VideoSettingsDeviceOverviewFragment.Companion.createForDevice(51), true, true);
        List<String> texts = Launch.texts(main);
        for (int i = 0; i < 100 && !texts.contains("Front porch camera"); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("Front porch camera"));
    }
}
