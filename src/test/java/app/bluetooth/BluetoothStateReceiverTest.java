/*
 * Registers a listener through the BluetoothListenerRegistry from DeviceCapabilityModule and sends
 * two adapter state broadcasts, turning on and then on. It checks that the listener heard a single
 * on and nothing else.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import app.video.install.DeviceCapabilityModule;
import com.lorvirio.alarmmobile.android.Launch;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class BluetoothStateReceiverTest {
    @Test
    public void adapterStateBroadcastReachesTheRegistryListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        BluetoothStateListener listener = new BluetoothStateListener() {
            @Override public void onBluetoothOff() { events.add("off"); }
            @Override public void onBluetoothOn() { events.add("on"); }
        };
        BluetoothListenerRegistry registry = new DeviceCapabilityModule().provideDeviceCapabilities();
        registry.addListener(listener, app);

        // STATE_TURNING_ON is an in-between state; the expected list shows that it reaches neither
        // callback.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // The sends are delivered on the main looper, so nothing reaches the listener until it is
        // idled here; this must come before removeListener, or the events would never arrive.
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistering before the assertion leaves no receiver from this test registered on the
        // application.
        registry.removeListener(listener, app);

        assertEquals(Arrays.asList("on"), events);
    }
}
