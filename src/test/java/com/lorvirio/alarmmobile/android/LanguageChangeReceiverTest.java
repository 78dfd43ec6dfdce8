/*
 * The test stores a session token and reads it back through a new SessionManager2. It then sends
 * the locale-changed broadcast, idles the main looper, and expects the raw token to be gone.
 */
package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import app.ambient.data2.SessionManager2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** A change of the system language logs the session out. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LanguageChangeReceiverTest {

    @Test
    public void localeChangeLogsOut() throws Exception {
        // Any key the app asks the AndroidKeyStore provider for then comes from the in-memory map.
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        new SessionManager2().setSessionToken("session-token");
        // This confirms that the write took effect, so a null at the end comes from the broadcast
        // and not from a failed write.
        assertEquals("session-token", new SessionManager2().getRawSessionToken());

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // Idling the main looper delivers the broadcast and runs the receiver before the token is
        // read again.
        ShadowLooper.idleMainLooper();

        assertNull(new SessionManager2().getRawSessionToken());
    }
}
