/*
 * Two checks on the video modal. The first builds the activity for camera "7" and walks its nested
 * fragments: a root fragment in the activity, then the player inside the root's child fragment
 * manager. The second drives SettingsManager directly, with a dynamic proxy as its listener that
 * records each speed it reports. No server or login is needed for either check.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.ISettingsManagerListener;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.manager.SettingsManager;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.CameraPlaybackProperties;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.model.SupportedPlaybackSpeedV2;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class VideoModalActivityTest {

    /** Opened as the doorbell card opens it for a camera: the player for that camera shows, loading, above the scrubber. */
    @Test
    public void showsPlayerForTheCamera() {
        FakeAndroidKeyStore.install();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoModalActivity.class)
                .putExtra("SELECTED_CAMERA_IDENTIFIER", "7");
        VideoModalActivity activity = Robolectric.buildActivity(VideoModalActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The player is a child of the root fragment, so it is looked up in the root's child
        // fragment manager; the activity's manager would not find it.
        Fragment root = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_activity_modal);
        Fragment player = root.getChildFragmentManager().findFragmentById(R.id.video_player_container);
        assertTrue("player: " + player, player instanceof VideoModalFragment);
        assertEquals("7", player.requireArguments().getString("SELECTED_CAMERA_IDENTIFIER"));
        // VISIBLE checks only the loading view's own flag, while the scrubber check below uses
        // isShown, which also needs its ancestors visible.
        assertEquals(View.VISIBLE, player.requireView().findViewById(R.id.loading_view).getVisibility());
        assertTrue(root.requireView().findViewById(R.id.scrubber_surface).isShown());
    }

    /** A later properties load, with no speed click pending, keeps the speed the user chose: 1x, 2x, then 4x. */
    @Test
    public void speedButtonKeepsChosenSpeedOverPropertiesReload() {
        List<Integer> speeds = new ArrayList<>();
        // The proxy sends every listener call to the lambda. Only onPlaybackSpeedChanged is
        // recorded, and null is returned for every method, which suits void methods only.
        ISettingsManagerListener listener = (ISettingsManagerListener) Proxy.newProxyInstance(
                ISettingsManagerListener.class.getClassLoader(), new Class<?>[] {ISettingsManagerListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onPlaybackSpeedChanged")) speeds.add((Integer) args[0]);
                    return null;
                });
        // Three speeds, 1, 2 and 4, with their labels; the other fields are null.
        CameraPlaybackProperties properties = new CameraPlaybackProperties(null, null, null, null, Arrays.asList(
                new SupportedPlaybackSpeedV2(1, "1x", "a"), new SupportedPlaybackSpeedV2(2, "2x", "b"),
                new SupportedPlaybackSpeedV2(4, "4x", "c")), true);
        SettingsManager manager = new SettingsManager(listener);
        // Trace: the load reports nothing, the click reports 2, the reload reports nothing, and
        // the click reports 4. If the reload had reset the speed to 1x, the list would be [2, 2].
        // If a load reported a speed, the list would have more than two entries.
        manager.onSettingsPlaybackPropertiesLoaded(properties);
        manager.onPlaybackSpeedButtonClicked();
        manager.onSettingsPlaybackPropertiesLoaded(properties);
        manager.onPlaybackSpeedButtonClicked();
        assertEquals(Arrays.asList(2, 4), speeds);
    }
}
