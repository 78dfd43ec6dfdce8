/*
 * Connects NetworkDeviceDiscoveryManager to a created ARDiscoveryService under Robolectric. It
 * checks that a service found by network service discovery reaches the manager's listener by name.
 * Binding is wired by hand, discovery is started, and the found device is reported through the
 * first NSD discovery listener registered for the product's service type.
 */
package com.parrot.arsdk.ardiscovery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.manager.NetworkDeviceDiscoveryManager;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ARDiscoveryServiceTest {
    @Test
    public void managerReportsTheDeviceThatDiscoveryFinds() {
        Application app = RuntimeEnvironment.getApplication();
        ARDiscoveryService service = Robolectric.buildService(ARDiscoveryService.class).create().get();
        Intent intent = new Intent(app, ARDiscoveryService.class);
        // Robolectric does not bind services on its own, so this hands the service's binder to any
        // bind made with an intent equal to this one.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, ARDiscoveryService.class), service.onBind(intent));
        NetworkDeviceDiscoveryManager manager = new NetworkDeviceDiscoveryManager(app);
        List<String> found = new ArrayList<>();
        // Records the first device's name from each update; an update with no devices would throw
        // here.
        manager.addListener(devices -> found.add(devices.get(0).getName()));

        manager.start();
        // Runs the queued bind and the start of discovery, which registers the NSD discovery
        // listeners read below.
        ShadowLooper.idleMainLooper();
        NsdServiceInfo device = new NsdServiceInfo();
        device.setServiceName("panel-1");
        // Formats the product id as four lowercase hex digits inside the service type, the type
        // that the service registers its discovery listener for.
        String type = String.format(Locale.US, "_arsdk-%04x._udp", ARDISCOVERY_PRODUCT_ENUM.ARDISCOVERY_PRODUCT_ADM1LOCAL.getProductId());
        NsdManager nsd = (NsdManager) service.getSystemService(Context.NSD_SERVICE);
        // Reports the device to the first listener for that type, as the platform would when
        // discovery finds it.
        shadowOf(nsd).getDiscoveryListeners(type).get(0).onServiceFound(device);
        ShadowLooper.idleMainLooper();

        // A list with one name shows that exactly one update was delivered and that it named the
        // found device.
        assertEquals(List.of("panel-1"), found);
    }
}
