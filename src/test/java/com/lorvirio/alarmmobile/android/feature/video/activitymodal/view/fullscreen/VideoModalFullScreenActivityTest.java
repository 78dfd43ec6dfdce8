/*
 * Builds the video modal for camera "7", taps its full-screen icon, and takes the intent that the
 * tap starts for a result. The full-screen activity is built from that intent. The test then
 * checks that its container holds the full-screen fragment, that the camera id reached the
 * fragment's arguments, and that the minimise button is shown.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity;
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
public class VideoModalFullScreenActivityTest {

    /** The video modal's full-screen button opens this screen, which shows the full-screen player for the same camera. */
    @Test(timeout = 120_000)
    public void fullScreenButtonShowsFullScreenPlayer() {
        FakeAndroidKeyStore.install();
        // The doorbell card opens the video modal for a camera so.
        VideoModalActivity modal = Robolectric.buildActivity(VideoModalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoModalActivity.class)
                        .putExtra("SELECTED_CAMERA_IDENTIFIER", "7")).setup().get();
        // The modal's fragments attach on the main looper; the full-screen icon is only findable
        // after this idle.
        ShadowLooper.idleMainLooper();
        modal.findViewById(R.id.icn_fullscreen).performClick();
        // The button starts the screen for a result, so the intent comes from the for-result
        // record. It is null if nothing was started.
        Intent intent = shadowOf(modal).getNextStartedActivityForResult().intent;
        assertEquals(VideoModalFullScreenActivity.class.getName(), intent.getComponent().getClassName());

        // Reusing the captured intent carries the camera extra across, as the real start would.
        VideoModalFullScreenActivity activity = Robolectric.buildActivity(VideoModalFullScreenActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_container);
        assertTrue("shown: " + shown, shown instanceof VideoModalFullscreenFragment);
        assertEquals("7", shown.requireArguments().getString("SELECTED_CAMERA_IDENTIFIER"));
        // isShown also needs every ancestor to be visible and attached, not just the button.
        assertTrue(shown.requireView().findViewById(R.id.icn_minimise_fullscreen).isShown());
    }
}
