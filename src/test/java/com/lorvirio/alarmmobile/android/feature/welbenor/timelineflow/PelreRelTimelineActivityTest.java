/*
 * Starts the timeline activity with a bare explicit intent and checks that the notes list fills
 * the fragment container with its add button visible, and that the notes back button finishes the
 * activity. The steps follow the setup activity test: install the key store, build and set up the
 * activity, then idle the main looper so committed fragments can be read from the container.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.fragment.NotesListFragment;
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
public class PelreRelTimelineActivityTest {

    /** Opened as the button screen opens it: the notes list shows with its add button, and its back button closes the screen. */
    @Test
    public void showsNotesAndClosesOnBack() {
        FakeAndroidKeyStore.install();
        // The intent names only the component and carries no extras.
        PelreRelTimelineActivity activity = Robolectric.buildActivity(PelreRelTimelineActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PelreRelTimelineActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue("shown: " + shown, shown instanceof NotesListFragment);
        // getVisibility reads the button's own flag, not its parents', so this checks that the
        // fragment left the add button set to VISIBLE.
        assertEquals(View.VISIBLE, shown.requireView().findViewById(R.id.notes_add_button).getVisibility());
        shown.requireView().findViewById(R.id.notes_back_button).performClick();
        // The back button is expected to finish the activity itself rather than pop a fragment, so
        // isFinishing must be true right after the click.
        assertTrue(activity.isFinishing());
    }
}
