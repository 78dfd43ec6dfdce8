package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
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
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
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
