package app.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.util2.EncryptionUtils;
import app.util4.StringUtils;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Fingerprint unlock stored as on, with no passcode: a store created afresh, as in a new process,
 * reports the protection as enabled. A passcode is stored as a stretched hash, not one salted
 * digest, and verifies, as a passcode stored in the single-digest form still does.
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

    @Test
    public void storedPasscodeIsStretchedAndVerifies() throws Exception {
        FakeAndroidKeyStore.install();
        new SessionInfoStore(RuntimeEnvironment.getApplication()).setSubtitle("1234");
        String stored = new SessionInfoStore(RuntimeEnvironment.getApplication()).getGroupId();

        String[] parts = stored.split(":");
        String salt = parts[parts.length - 2];
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        digest.update(StringUtils.hexToBytes(salt));
        String singleDigest = StringUtils.bytesToHex(digest.digest("1234".getBytes(StandardCharsets.UTF_8)));
        assertNotEquals(singleDigest, parts[parts.length - 1]);

        EncryptionUtils verifier = new EncryptionUtils(RuntimeEnvironment.getApplication());
        assertTrue(verifier.verifyHash("1234", stored));
        assertFalse(verifier.verifyHash("1235", stored));
        assertTrue(verifier.verifyHash("1234", "Hashed:" + salt + ":" + singleDigest));
    }
}
