/*
 * Creates the reader service, broadcasts a location mode change and drains the main looper before
 * checking whether the service stopped itself. The order matters. The service has to exist before
 * the broadcast so that its receiver is registered, and the looper has to be idled because
 * Robolectric hands the broadcast to the receiver on the main looper.
 */
package app.devicestatus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.optional.WaveLynxBleService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class StateChangeReceiverTest {
    @Test
    public void locationModeChangeWithoutCredentialsStopsTheReaderService() {
        Application app = RuntimeEnvironment.getApplication();
        // The reader service registers the receiver when it is created.
        WaveLynxBleService service = Robolectric.buildService(WaveLynxBleService.class).create().get();
        // The service has not stopped itself just by being created, so the later true result comes
        // from the broadcast.
        assertFalse(shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        // Runs the queued broadcast delivery. Without this the receiver has not yet run when the
        // assertion reads the stopped flag.
        shadowOf(Looper.getMainLooper()).idle();

        // No credential is stored, so the state the service computes on the change shuts it down.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
