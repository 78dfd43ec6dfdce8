/*
 * Starts discovery through NetworkDeviceDiscoveryManager against a created ARDiscoveryService and
 * reports a hub through the shadow NsdManager. It checks that the resulting list update reaches
 * the manager's listener with the hub's name. Binding is wired by component name, so any bind
 * intent aimed at the service receives its binder.
 */
package com.parrot.arsdk.ardiscovery.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Looper;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.manager.NetworkDeviceDiscoveryManager;
import com.parrot.arsdk.ardiscovery.ARDiscoveryDeviceService;
import com.parrot.arsdk.ardiscovery.ARDiscoveryService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The receiver is the discovery library's; this tests its delegate, the app's NetworkDeviceDiscoveryManager. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ARDiscoveryServicesDevicesListUpdatedReceiverTest {
    @Test
    public void listUpdateWithASupportedDeviceReachesTheManagersListener() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, ARDiscoveryService.class);
        ARDiscoveryService service = Robolectric.buildService(ARDiscoveryService.class, bind).create().get();
        // Robolectric has no real binding; this returns the service's binder for any bind to this
        // component, which the manager's start relies on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ARDiscoveryService.class), service.onBind(bind));
        List<String> found = new ArrayList<>();
        NetworkDeviceDiscoveryManager manager = new NetworkDeviceDiscoveryManager(app);
        // Collects every device name from every update, so a repeated update or an extra device
        // would show up in the assert below.
        manager.addListener(devices -> {
            for (ARDiscoveryDeviceService device : devices) {
                found.add(device.getName());
            }
        });
        manager.start();
        // Runs the queued bind and discovery start; the discovery listeners only exist once this
        // has run.
        shadowOf(Looper.getMainLooper()).idle();

        // A hub answers the discovery on the network.
        NsdServiceInfo hub = new NsdServiceInfo();
        hub.setServiceName("hub-1");
        NsdManager nsd = (NsdManager) service.getSystemService(Context.NSD_SERVICE);
        // Every listener registered for this fixed service type is told about the hub, not just
        // the first.
        for (NsdManager.DiscoveryListener listener : shadowOf(nsd).getDiscoveryListeners("_arsdk-0a01._udp")) {
            listener.onServiceFound(hub);
        }
        // Lets the queued list update travel on to the manager's listener before the assert runs.
        shadowOf(Looper.getMainLooper()).idle();

        // A single name shows that the hub was reported exactly once.
        assertEquals(Arrays.asList("hub-1"), found);
    }
}
