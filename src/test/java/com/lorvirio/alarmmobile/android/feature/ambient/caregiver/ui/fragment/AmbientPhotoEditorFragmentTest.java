/*
 * Signs in through LoginActivity against the LocalServer rule and opens an
 * AmbientPhotoEditorFragment for a file URI that names no existing file. It then taps Save and
 * passes when that same fragment is still the one in the main activity's fragment container.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.fragment;

import static org.junit.Assert.assertSame;

import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The photo editor's Save, pressed while no photo has loaded, leaves the editor open. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AmbientPhotoEditorFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void saveWithoutLoadedPhotoKeepsTheEditor() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        AmbientPhotoEditorFragment editor = AmbientPhotoEditorFragment.Companion.newInstance("file:///no/such/photo.jpg", 5, R.string.ambient_profile_settings);
        main.openFragment(editor);
        // The settle lets the fragment transaction and the editor's attempt to load the missing
        // file finish before its view is searched for the Save button.
        Launch.settle(200);
        editor.requireView().findViewById(R.id.save_button).performClick();
        Launch.settle(100);
        // assertSame compares identity, so the test would also fail if the container held a new
        // editor instance.
        assertSame(editor, main.getSupportFragmentManager().findFragmentById(main.getFragmentContainerId()));
    }
}
