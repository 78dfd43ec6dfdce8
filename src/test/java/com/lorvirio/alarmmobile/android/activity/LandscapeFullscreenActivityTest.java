package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.analytics4.DecoderSurfaceLifecycleCoordinator;
import app.analytics4.SignalingWebSocket;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerSocketListener;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import kotlin.Unit;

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

    /** A signaling server that refuses the connection reaches the stream's listener as a failed socket. */
    @Test
    public void aRefusedSignalingConnectionIsReported() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        CountDownLatch failed = new CountDownLatch(1);
        SignalingWebSocket socket = new SignalingWebSocket();
        socket.setSocketListener(new SignalingServerSocketListener() {
            @Override public void onSocketConnectionOpened() {}
            @Override public void onMessage(String message) {}
            @Override public void onSocketConnectionFailed(Exception error) { failed.countDown(); }
        });
        socket.establishConnection("ws://127.0.0.1:" + port + "/signaling");
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }

    /** Two players' surface releases asked for while a decoder starts both run once it has started. */
    @Test
    public void surfaceReleasesWaitingOnADecoderAllRun() {
        DecoderSurfaceLifecycleCoordinator coordinator = new DecoderSurfaceLifecycleCoordinator();
        List<String> ran = new ArrayList<>();
        coordinator.onDecoderInitStart("front");
        coordinator.runAction(() -> { ran.add("front"); return Unit.INSTANCE; });
        coordinator.runAction(() -> { ran.add("back"); return Unit.INSTANCE; });
        coordinator.onDecoderInitFinished("front");
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("front", "back"), ran);
    }
}
