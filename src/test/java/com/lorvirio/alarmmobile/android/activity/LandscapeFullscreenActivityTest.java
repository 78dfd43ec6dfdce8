/*
 * Exercises the live-video stack at four levels. The landscape full-screen activity, built from a
 * camera-id bundle, must host the full-screen live camera fragment. A signaling web socket aimed
 * at a port with no listener must report a failed connection. A signaling client talking to a
 * MockWebServer must go from HELLO to START_SESSION even with a keep-alive reply in between. The
 * decoder surface coordinator must hold actions queued while a decoder starts and run them once it
 * finishes. The socket tests wait on latches and queues because their callbacks can arrive on
 * other threads.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import app.analytics4.DecoderSurfaceLifecycleCoordinator;
import app.analytics4.SignalingWebSocket;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.video.live.fragment.FullscreenLiveCameraFragment;
import com.lorvirio.alarmmobile.android.videostreamer.Identifier;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.logging.WebRTCStreamTimingEvent;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.preloading.WebRTCPreloadingSupport;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.MessageHandler;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientImpl;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerClientListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerParameters;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.SignalingServerSocketListener;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.PreloadingFailureReason;
import com.lorvirio.alarmmobile.android.videostreamer.webrtc.signaling.businessobjects.SessionStartInfo;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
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
        // The bundle reaches the activity through createIntent together with the factory. The test
        // checks only that the fragment is hosted, not which camera it shows.
        Bundle args = new Bundle();
        args.putInt("EXTRA_DEVICE_ID", 7);
        args.putBoolean("LIMIT_TO_ONE_CAMERA", true);
        args.putBoolean("EXTRA_INCLUDE_DOORBELL_CAMS", false);
        LandscapeFullscreenActivity activity = Robolectric.buildActivity(LandscapeFullscreenActivity.class,
                LandscapeFullscreenActivity.createIntent(RuntimeEnvironment.getApplication(),
                        new LandscapeFullscreenActivity.FullscreenLiveCameraFactory(), args, true, false))
                .setup().get();
        // Fragment transactions posted during setup run only when the main looper idles; without
        // this the fragment may not be listed yet.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FullscreenLiveCameraFragment));
    }

    /** A signaling server that refuses the connection reaches the stream's listener as a failed socket. */
    @Test
    public void aRefusedSignalingConnectionIsReported() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves that
        // port with no listener, so the connection below is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        // The failure callback may come on another thread, so the test waits on a latch instead of
        // checking a flag straight away.
        CountDownLatch failed = new CountDownLatch(1);
        SignalingWebSocket socket = new SignalingWebSocket();
        socket.setSocketListener(new SignalingServerSocketListener() {
            @Override public void onSocketConnectionOpened() {}
            @Override public void onMessage(String message) {}
            @Override public void onSocketConnectionFailed(Exception error) { failed.countDown(); }
        });
        socket.establishConnection("ws://127.0.0.1:" + port + "/signaling");
        // A false result from await means no failure was reported within ten seconds.
        assertTrue(failed.await(10, TimeUnit.SECONDS));
    }

    /** The signaling server's keep-alive reply fails no session: its HELLO that follows still starts the camera's session. */
    @Test
    public void aKeepAliveReplyKeepsTheSignalingSession() throws Exception {
        // The client's messages arrive on MockWebServer's threads, so they go into a blocking
        // queue that is polled with timeouts. Failures are kept in a copy-on-write list for the
        // same reason.
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        List<PreloadingFailureReason> failures = new CopyOnWriteArrayList<>();
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override public void onMessage(WebSocket webSocket, String text) {
                    received.add(text);
                    // On the client's HELLO the server sends the keep-alive reply first and then
                    // its own HELLO. The client must not end the session on the first reply if it
                    // is to reach START_SESSION.
                    if (text.startsWith("HELLO")) {
                        webSocket.send("keepalive-ok");
                        webSocket.send("HELLO");
                    }
                }
                // Echoing the close lets the close handshake complete when the client closes at
                // the end.
                @Override public void onClosing(WebSocket webSocket, int code, String reason) { webSocket.close(code, reason); }
            }));
            // The camera token here is the one the client sends in START_SESSION, as the second
            // poll checks.
            SignalingServerClientImpl client = new SignalingServerClientImpl(new Identifier<>("7", "front"),
                    new SignalingWebSocket(), new MessageHandler(),
                    new SignalingServerParameters("ws://127.0.0.1:" + server.getPort() + "/signaling", "socket-token", "camera-token"));
            client.setSignalingServerClientListener(new SignalingServerClientListener() {
                @Override public void onSignalingServerSessionStarted(SessionStartInfo info) {}
                @Override public void onSignalingFailed(PreloadingFailureReason reason) { failures.add(reason); }
                @Override public void onSignalingEvent(WebRTCStreamTimingEvent event, Map<String, String> metaData) {}
                @Override public void onSDPOfferReceived(SessionDescription offer) {}
                @Override public void onWarningReceived(String warning) {}
                @Override public void onRemoteIceCandidateReceived(IceCandidate iceCandidate) {}
            });
            // With NO_PRELOADING, the first message the server sees is the HELLO line that is
            // checked below.
            client.startSignaling(WebRTCPreloadingSupport.NO_PRELOADING);
            assertEquals("HELLO 2.0.1", received.poll(10, TimeUnit.SECONDS));
            assertEquals("START_SESSION camera-token", received.poll(10, TimeUnit.SECONDS));
            // This runs only once START_SESSION has arrived, by which point the keep-alive reply
            // has already been sent to the client.
            assertEquals(List.of(), failures);
            // Closing the client inside the try block lets MockWebServer shut down without a
            // socket still open.
            client.closeConnection();
        }
    }

    /** Two players' surface releases asked for while a decoder starts both run once it has started. */
    @Test
    public void surfaceReleasesWaitingOnADecoderAllRun() {
        DecoderSurfaceLifecycleCoordinator coordinator = new DecoderSurfaceLifecycleCoordinator();
        List<String> ran = new ArrayList<>();
        // Marks the decoder under the key front as starting, so the two actions queued below are
        // held rather than run at once.
        coordinator.onDecoderInitStart("front");
        coordinator.runAction(() -> { ran.add("front"); return Unit.INSTANCE; });
        coordinator.runAction(() -> { ran.add("back"); return Unit.INSTANCE; });
        // Finishing under the same key releases the held actions.
        coordinator.onDecoderInitFinished("front");
        // Idling the main looper for 100 ms runs whatever the coordinator posted there, so the
        // list is checked only after that.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The order matters: front before back matches the order in which the actions were queued.
        assertEquals(List.of("front", "back"), ran);
    }
}
