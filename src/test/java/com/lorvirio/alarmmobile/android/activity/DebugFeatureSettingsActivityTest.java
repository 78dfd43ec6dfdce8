/*
 * Builds the debug feature settings screen through Robolectric's full create, start and resume
 * lifecycle, then checks that the screen's list adapter holds at least one row. The test does not
 * check which flags appear or what kind each one is.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The debug settings screen lists the debug feature flags (toggles, dropdowns, radio items, buttons). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class DebugFeatureSettingsActivityTest {
    @Test
    public void listsTheDebugFeatures() throws Exception {
        // The fake Android key store is installed before any activity is built, as in the other
        // screen tests in this package.
        FakeAndroidKeyStore.install();
        AlarmMobile app = (AlarmMobile) RuntimeEnvironment.getApplication();
        DebugFeatureSettingsActivity activity = Robolectric.buildActivity(DebugFeatureSettingsActivity.class,
                new Intent(app, DebugFeatureSettingsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.debug_feature_settings_recycler);
        // This passes for any non-empty list, so a single listed flag is enough to satisfy it.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
