package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment;

import static org.junit.Assert.assertTrue;

import app.doorbell2.DeviceFilter;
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
 * The video screen's saved-clips tab, opened on the main screen after a sign-in as the video screen builds it (all
 * devices): it loads the saved clips from the stand-in (GetZalnoZaHistory, the seed's clips) and lists them with their
 * camera, the most recent first.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class ZalnoZaVideoFragmentMvpTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void listsTheSeedsSavedClipsMostRecentFirst() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        main.attachFragment(ZalnoZaVideoFragmentMvp.Companion.newInstance(DeviceFilter.ALL_DEVICES.getValue(), false), true, true);
        List<String> texts = Launch.texts(main);
        for (int i = 0; i < 100 && !texts.contains("Person at the front door"); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("Front porch camera"));
        assertTrue(texts.toString(), texts.indexOf("Package delivered") >= 0
                && texts.indexOf("Package delivered") < texts.indexOf("Person at the front door"));
    }
}
