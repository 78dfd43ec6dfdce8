package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A rule card's camera opens the landscape screen with the full-screen live camera of that camera.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LandscapeFullscreenActivityTest {
    @Test
    public void hostsTheFullscreenLiveCamera() throws Exception {
        FakeAndroidKeyStore.install();
        // The live view reads the H.264 decoder's size limits: the device has one.
        Launch.addVideoDecoder();
        Bundle args = new Bundle();
        args.putInt("EXTRA_DEVICE_ID", 7);
        args.putBoolean("LIMIT_TO_ONE_CAMERA", true);
        args.putBoolean("EXTRA_INCLUDE_DOORBELL_CAMS", false);
        LandscapeFullscreenActivity activity = Robolectric.buildActivity(LandscapeFullscreenActivity.class,
                LandscapeFullscreenActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new LandscapeFullscreenActivity.FullscreenLiveCameraFactory(), args, true, false))
                .setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FullscreenLiveCameraFragment));
    }
}
