package com.lorvirio.alarmmobile.android.feature.velretia.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.LocalServer;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.MainActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * The central station settings screen, opened on the main screen after a sign-in as the side menu opens it: its
 * emergency contacts row shows for an account granted them (the seed's permissions), and a tap on it opens the
 * emergency contacts list, which the app loads from the stand-in (GetCSContacts) and shows in calling order.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2", qualifiers = "w400dp-h2000dp")
public class VelreTiaMainFragmentTest {
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void emergencyContactsRowOpensTheListOfTheSeedsContacts() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        MainActivity main = (MainActivity) Launch.logIn(login, "demo", "demo-password");

        main.attachFragment(new VelreTiaMainFragment(), true, true);
        Launch.settle(100);
        View row = main.findViewById(R.id.emergency_contacts_header);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();

        List<String> texts = Launch.texts(main);
        for (int i = 0; i < 100 && !texts.contains("Sam Okafor"); i++) {
            Launch.settle(100);
            texts = Launch.texts(main);
        }
        assertTrue(texts.toString(), texts.contains("Maria Lopez"));
        assertTrue(texts.toString(), texts.indexOf("Maria Lopez") < texts.indexOf("Sam Okafor"));
    }

    /** Lets the stand-in's replies, which arrive on other threads, run on the main looper. */}
