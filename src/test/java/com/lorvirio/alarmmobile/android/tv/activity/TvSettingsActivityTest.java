/*
 * Drives the settings screen through the shared player in LivePlayerHolder. The test writes a
 * delay into that player before the activity is built, reads the spinner's first position, then
 * fires the spinner's listener by hand and reads the player back. Because the player is held in
 * one static INSTANCE, the value set before setup is the one the screen finds.
 */
package com.lorvirio.alarmmobile.android.tv.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Spinner;
import app.resources2.ResArray;
import app.resources2.ViewIds;
import app.storage2.LivePlayerHolder;
import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The TV settings screen (opened from the live TV screen's menu) shows the stored camera switch delay
 * and stores the one chosen in its spinner.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class TvSettingsActivityTest {
    @Test
    public void showsAndStoresTheCameraSwitchDelay() throws Exception {
        FakeAndroidKeyStore.install();
        AlarmMobile app = (AlarmMobile) RuntimeEnvironment.getApplication();
        // The test takes position i of the spinner to match values[i], so the array needs at least
        // three entries for the indexes 1 and 2 used below.
        int[] values = app.getResources().getIntArray(ResArray.settings_camera_switch_delay_values);
        // This is set before the activity is built, so the delay is already stored when setup runs
        // and the spinner's first position can be checked.
        LivePlayerHolder.INSTANCE.getPlayer().setCameraSwitchDelay(values[1]);

        TvSettingsActivity activity = Robolectric.buildActivity(TvSettingsActivity.class,
                new Intent(app, TvSettingsActivity.class)).setup().get();
        Spinner spinner = activity.findViewById(ViewIds.settings_camera_switch_delay_spinner);
        assertEquals(1, spinner.getSelectedItemPosition());

        // Calling the listener directly needs no view and no looper run. Position 2 with id 2 is
        // expected to store values[2].
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        assertEquals(values[2], LivePlayerHolder.INSTANCE.getPlayer().getCameraSwitchDelay());
    }
}
