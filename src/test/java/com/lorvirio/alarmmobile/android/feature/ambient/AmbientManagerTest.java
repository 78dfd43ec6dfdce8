/*
 * Starts and stops the monitors of the AmbientManager singleton and compares the broadcast
 * receivers registered with the application after each step. The receivers helper walks
 * Robolectric's list of registered receivers and keeps only those whose class name contains
 * ".feature.ambient.". It maps each simple class name to the sorted actions of its filter. A
 * finally block clears the singleton through reflection, so a later test in the same JVM builds a
 * fresh manager.
 */
package com.lorvirio.alarmmobile.android.feature.ambient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions;
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starting the care receiver's monitors registers its three receivers (time zone, device settings,
 * battery) with the actions each one handles; stopping them takes them off again.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AmbientManagerTest {

    @Test
    public void startedMonitorsRegisterTheirReceivers() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager is set up through the androidx.startup InitializationProvider only when it
        // is not yet initialized, since an earlier test in the same JVM may already have done it.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class);
        }
        AmbientManager manager = AmbientManager.getInstance((AlarmAppContract) app);
        Map<String, String> started;
        Map<String, String> stopped;
        try {
            manager.startAmbientService(3, 12, new AmbientGartaNiaPermissions());
            started = receivers(app);
            manager.stopAmbientService();
            stopped = receivers(app);
        } finally {
            // getInstance keeps the manager in the static field sharedInstance; nulling it in
            // finally means that even a failing start or stop leaves the next test to build a new
            // manager.
            java.lang.reflect.Field instance = AmbientManager.class.getDeclaredField("sharedInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Each expected value is the toString of a TreeSet, so the actions appear sorted and
        // comma-separated inside brackets, whatever order the receiver added them to its filter.
        assertEquals("[android.intent.action.TIMEZONE_CHANGED]", started.get("AmbientTimeZoneChangeReceiver"));
        assertEquals("[android.app.action.APP_BLOCK_STATE_CHANGED, android.location.MODE_CHANGED, "
                + "android.os.action.POWER_SAVE_MODE_CHANGED, android.os.action.POWER_SAVE_WHITELIST_CHANGED]",
                started.get("AmbientDeviceSettingChangeReceiver"));
        assertEquals("[android.intent.action.ACTION_POWER_CONNECTED, android.intent.action.ACTION_POWER_DISCONNECTED, "
                + "android.intent.action.BATTERY_LOW, android.intent.action.BATTERY_OKAY]",
                started.get("BatteryRepository"));
        // Any one of the three names left after the stop makes the or-expression true and fails
        // the test.
        assertEquals(false, stopped.containsKey("AmbientTimeZoneChangeReceiver")
                || stopped.containsKey("AmbientDeviceSettingChangeReceiver")
                || stopped.containsKey("BatteryRepository"));
    }

    private static Map<String, String> receivers(Application app) {
        Map<String, String> found = new TreeMap<>();
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // The null check and the package test keep out receivers registered by other features
            // or the framework, so only the ambient receivers are compared.
            if (receiver != null && receiver.getClass().getName().contains(".feature.ambient.")) {
                IntentFilter filter = wrapper.getIntentFilter();
                java.util.Set<String> actions = new java.util.TreeSet<>();
                for (int i = 0; i < filter.countActions(); i++) {
                    actions.add(filter.getAction(i));
                }
                // Entries are keyed by simple name, so two registered receivers of one class would
                // collapse into a single entry holding the later one's actions; the TreeMap keeps
                // entries in name order.
                found.put(receiver.getClass().getSimpleName(), actions.toString());
            }
        }
        return found;
    }
}
