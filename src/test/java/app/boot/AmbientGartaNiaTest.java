package app.boot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.IntentFilter;
import android.os.SystemClock;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions;
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * The care receiver's service, once started, listens for the device state changes it reports.
 * AmbientService2 is a process-wide singleton, which Robolectric keeps between the tests of one
 * sandbox, so the test stops it and drops it at the end.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class AmbientGartaNiaTest {

    @Test
    public void startedServiceListensForDeviceStateChanges() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // What the system does at process start: the startup provider initializes WorkManager
        // (once per process, which Robolectric's sandbox is).
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class);
        }

        AmbientService2 service = AmbientService2.getInstance((AlarmAppContract) app);
        service.triggerUpdateStart(3, 12, new AmbientGartaNiaPermissions());

        List<String> actions = new ArrayList<>();
        try {
            for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
                if (wrapper.getBroadcastReceiver() instanceof AmbientGartaNia) {
                    IntentFilter filter = wrapper.getIntentFilter();
                    for (int i = 0; i < filter.countActions(); i++) {
                        actions.add(filter.getAction(i));
                    }
                }
            }
        } finally {
            service.stopService();
            battery.BatteryReceiverTest.endProcessSingleton();
        }
        assertEquals(new HashSet<>(Arrays.asList("android.os.action.POWER_SAVE_WHITELIST_CHANGED",
                "android.app.action.APP_BLOCK_STATE_CHANGED", "android.os.action.POWER_SAVE_MODE_CHANGED",
                "android.location.MODE_CHANGED")), new HashSet<>(actions));
    }

    @Test
    public void aFeelingRecordedTodayIsTheLatestFeeling() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider.class);
        }
        // Robolectric's clock, which says what today is, set to the clock that stamps the feeling.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());

        AmbientService2 service = AmbientService2.getInstance((AlarmAppContract) app);
        int latest;
        try {
            // The care receiver taps a feeling; no family events are cached.
            service.getFeelingProvider().recordFeeling(3);
            latest = service.getFeelingProvider().getLatestFeeling().getFeelingStatus();
        } finally {
            service.stopService();
            battery.BatteryReceiverTest.endProcessSingleton();
        }
        assertEquals(3, latest);
    }
}
