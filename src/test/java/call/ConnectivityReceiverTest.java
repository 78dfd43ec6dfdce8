package call;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.elnorel.sdk.call.AppService;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ConnectivityReceiverTest {
    @Test
    public void connectivityChangeLogsTheActiveNetwork() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted at install on a device; the manifest here declares no permissions.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // The call service registers the receiver when it is created.
        Robolectric.buildService(AppService.class).create();
        ShadowLog.clear();

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The call SDK's logger writes to logcat under "Vendor".
        assertTrue(ShadowLog.getLogsForTag("Vendor").stream()
                .anyMatch(item -> item.msg.contains("NetworkUtils Details:") && item.msg.contains("Type: MOBILE")));
    }
}
