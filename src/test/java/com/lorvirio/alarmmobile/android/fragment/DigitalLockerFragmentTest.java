/*
 * Signs in against the local server, opens Digital Locker through the menu helper, and waits up to
 * 50 rounds for a visible "Living room TV" text. After that it checks that "Acme" and "TV-55" show
 * in the same fragment. Each round settles the main looper and lays out the fragment's whole view
 * first, because withText finds only views that exist and are VISIBLE.
 */
package com.lorvirio.alarmmobile.android.fragment;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.locks.ui.fragment.LocksFragmentV2Test;
import com.lorvirio.alarmmobile.android.menu.MenuFragmentTest;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The side menu's Digital Locker lists the stand-in's locker items, each with its manufacturer and model. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class DigitalLockerFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void digitalLockerListsTheItems() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");
        Fragment locker = LocksFragmentV2Test.openFromMenu(main, R.string.digital_locker);
        View item = null;
        for (int i = 0; i < 50 && item == null; i++) {
            Launch.settle(100);
            // The fragment's root is laid out rather than a single list, so that rows anywhere in
            // the screen get views at the helper's tall measured height.
            MenuFragmentTest.layOutAll(locker.getView());
            item = MenuFragmentTest.withText(locker.getView(), "Living room TV");
        }
        // Only the item name is polled for.
        assertNotNull(item);
        // The manufacturer and model are checked once, with no further wait, so they must already
        // show by the time the name does.
        assertNotNull(MenuFragmentTest.withText(locker.getView(), "Acme"));
        assertNotNull(MenuFragmentTest.withText(locker.getView(), "TV-55"));
    }
}
