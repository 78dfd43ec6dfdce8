/*
 * Runs the passcode lock screen under Robolectric and checks what it shows first: the
 * enter-passcode prompt in its main text view and a visible username-login control. The activity
 * is built from the intent that PasscodeLockActivity.createIntent returns, after the fake key
 * store is in place.
 */
package com.lorvirio.alarmmobile.android.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The passcode lock, as the screens start it on resume, asks for the passcode and offers the username login. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class PasscodeLockActivityTest {
    @Test
    public void asksForThePasscode() throws Exception {
        // Installed before the activity is built, so any key store access during the screen's
        // setup reaches the fake.
        FakeAndroidKeyStore.install();
        // setup() drives the activity through create, start and resume, so the views checked below
        // already hold their text.
        PasscodeLockActivity activity = Robolectric.buildActivity(PasscodeLockActivity.class,
                PasscodeLockActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        assertEquals(activity.getString(StringResources.passcode_enter_lock),
                ((TextView) activity.findViewById(ViewIds.passcode_main_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.passcode_login_username).getVisibility());
    }
}
