/*
 * Checks under Robolectric that a LocationModeReceiver, registered through its own
 * registerReceiver, passes one LocationManager.MODE_CHANGED_ACTION broadcast to its listener
 * exactly once.
 */
package safety.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import com.lorvirio.alarmmobile.android.Launch;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LocationModeReceiverTest {
    @Test
    public void locationModeChangeReachesTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger changes = new AtomicInteger();
        LocationModeReceiver receiver = new LocationModeReceiver(changes::incrementAndGet);
        // Registering through the receiver's own method means the test also covers the filter that
        // method sets up, not one built by the test.
        receiver.registerReceiver(app);

        app.sendBroadcast(new Intent(LocationManager.MODE_CHANGED_ACTION));
        // Delivery waits on the main looper, so idling it first is what lets the count reach 1
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        app.unregisterReceiver(receiver);

        assertEquals(1, changes.get());
    }
}
