/*
 * Logs in against the local server, then attaches the snapshot fragment built from a SnapshotItem.
 * After one settle it collects the texts shown on the main screen. It then checks that the item's
 * camera name and description appear there. Only the values passed in the item are looked for.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment;

import static org.junit.Assert.assertTrue;

import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.SnapshotItem;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The snapshot screen, opened on the main screen after a sign-in as a video notification opens it (from a snapshot):
 * it shows the snapshot's camera name and description.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class SnapshotFragmentTest {
    /**
     * JUnit applies a rule only through a public field; the server must be running before the
     * login below.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void showsTheSnapshotsCameraAndDescription() throws Exception {
        // Installed before the login activity is built, so sign-in runs with it in place.
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        // The arguments are positional. "Front Porch" and "Package at the door" are the two values
        // looked for below; the others are passed as they stand.
        SnapshotItem snapshot = new SnapshotItem(12L, "", 3, 1, -1L, "Front Porch", "", "", "Package at the door", false,
                "2026-12-17T08:30:00");
        main.attachFragment(SnapshotFragment.Factory.newInstanceFromSnapshot(snapshot), true, true);
        // A single settle, with no retry loop, runs the attach and first draw before the texts are
        // read.
        Launch.settle(200);

        // contains needs an exact match, so the shown strings must equal the item's values without
        // added words.
        List<String> texts = Launch.texts(main);
        assertTrue(texts.toString(), texts.contains("Front Porch"));
        assertTrue(texts.toString(), texts.contains("Package at the door"));
    }
}
