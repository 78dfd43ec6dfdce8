package app.session;

import static org.junit.Assert.assertTrue;

import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Fingerprint unlock stored as on, with no passcode: a store created afresh, as in a new process,
 * reports the protection as enabled.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class SessionInfoStoreTest {

    @Test
    public void storedFingerprintUnlockCountsAsEnabledInAFreshStore() throws Exception {
        FakeAndroidKeyStore.install();
        new SessionInfoStore(RuntimeEnvironment.getApplication()).setChecked(true);

        assertTrue(new SessionInfoStore(RuntimeEnvironment.getApplication()).isEnabled());
    }
}
