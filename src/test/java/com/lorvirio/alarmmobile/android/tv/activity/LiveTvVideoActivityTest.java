package com.lorvirio.alarmmobile.android.tv.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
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
 * After sign-in, the live TV screen (started as TvLoginActivity.openLiveTv starts it) lists the seed's
 * camera from the stand-in: its frame, once its video surface is there, tries the stream, which can't
 * connect (the stand-in serves no stream details), and names the camera.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LiveTvVideoActivityTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void showsTheSeedsCameraByItsName() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Launch.logIn(login, "demo", "demo-password");

        LiveTvVideoActivity tv = Robolectric.buildActivity(LiveTvVideoActivity.class,
                new Intent(login, LiveTvVideoActivity.class)).setup().get();
        View frame = tv.findViewById(ViewIds.live_video_single_frame);
        List<String> texts = Launch.texts(tv);
        for (int i = 0; i < 100 && !texts.toString().contains("Front porch camera"); i++) {
            Launch.settle(100);
            Launch.handSurfaces(frame);
            texts = Launch.texts(tv);
        }
        assertTrue(texts.toString(), texts.toString().contains("Front porch camera"));
    }
}
