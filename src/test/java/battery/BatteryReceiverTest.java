package battery;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import app.core2.AlarmAppContract;
import app.logging.LogBackend;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions;
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2;
import java.util.ArrayList;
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
public class BatteryReceiverTest {
    @Test
    public void plugEventReachesTheStartedAmbientService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // On a device the androidx.startup provider sets WorkManager up; the manifest here has no providers.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        List<String> logged = new ArrayList<>();
        LogBackend.LogTree tree = new LogBackend.LogTree() {
            @Override protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        // Starting the care receiver's updates registers the battery receiver.
        AmbientService2.getInstance((AlarmAppContract) app).triggerUpdateStart(7, 11, new AmbientGartaNiaPermissions());
        LogBackend.addTree(tree);
        try {
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            LogBackend.removeTree(tree);
            AmbientService2.getInstance((AlarmAppContract) app).stopService();
            endProcessSingleton();
        }

        // The update reaches the service for the started care receiver; with no signed-in customer
        // that may see it, the service holds it back.
        assertTrue(logged.toString(), logged.stream().anyMatch(message -> message.contains(
                "Update dropped because there is no Ambient Care Receiver permission. Current GartaNia=GartaNiaID(customerId=7, gartaNiaId=11)")));
    }

    /** AmbientService2 lives as long as the process; Robolectric's sandbox outlives this test's Application. */
    public static void endProcessSingleton() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = AmbientService2.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
