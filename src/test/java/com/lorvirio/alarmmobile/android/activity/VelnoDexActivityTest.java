/*
 * Builds VelnoDexActivity from its createIntent helper with 42 as the device value and checks that
 * the fragment in fragment_container is a LiveCameraFragment whose arguments carry 42 under
 * DEVICE_ID. A video decoder is registered first, and the main looper is idled after setup so that
 * pending fragment work has run before the lookup.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.fragment.LiveCameraFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** The doorbell stream screen hosts the live camera view of the doorbell that its intent names. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class VelnoDexActivityTest {
    @Test
    public void showsLiveCameraOfTheDoorbell() throws Exception {
        FakeAndroidKeyStore.install();
        // The live view reads the H.264 decoder's size limits: the device has one.
        Launch.addVideoDecoder();
        VelnoDexActivity activity = Robolectric.buildActivity(VelnoDexActivity.class,
                VelnoDexActivity.createIntent(RuntimeEnvironment.getApplication(), true, 42, "Actionable Notification"))
                .setup().get();
        // Fragment commits posted during setup run only when the main looper idles; without this,
        // findFragmentById may still return null.
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        assertEquals(LiveCameraFragment.class, fragment.getClass());
        // The 42 passed to createIntent must come out unchanged as the fragment's DEVICE_ID
        // argument, which shows the value is handed through from intent to fragment.
        assertEquals(42, fragment.requireArguments().getInt("DEVICE_ID"));
    }
}
