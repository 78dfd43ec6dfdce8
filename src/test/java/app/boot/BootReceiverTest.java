package app.boot;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import app.core2.AlarmAppContract;
import app.session.SessionInfoStore;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The receiver reads the stored care receiver from the session store; with no customer logged in
 * it restores nothing and the care receiver stays stored for the next start. (With a customer, the
 * restore sends the care receiver's request to the server.)
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class BootReceiverTest {

    @Test
    public void withoutCustomerTheCareReceiverStaysStored() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        AlarmAppContract contract = (AlarmAppContract) app;
        SessionInfoStore session = (SessionInfoStore) contract.getRouter();
        session.putInt("SESSION_INFO_CARE_RECEIVER_ID", 12);

        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).setClass(app, BootReceiver.class));
        ShadowLooper.idleMainLooper();

        assertEquals(-1, contract.getCustomerId());
        assertEquals(12, session.getInt("SESSION_INFO_CARE_RECEIVER_ID", -1));
    }
}
