/*
 * Checks under Robolectric that a DismissCallReceiver, registered with the intent filter it builds
 * itself, runs its listener exactly once when the dismiss broadcast is sent. The test registers
 * the receiver, sends the broadcast, drains the main looper so delivery happens, unregisters, and
 * only then reads the count.
 */
package incomingcall2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.core.content.ContextCompat;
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
public class DismissCallReceiverTest {
    /** The intercom call notification's answer/decline sends this broadcast to close the call's action sheet. */
    @Test
    public void dismissBroadcastAsksTheListenerToDismiss() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger dismissed = new AtomicInteger();
        // The listener only increments a counter, so the final count is the number of times the
        // receiver called it: 0 if the filter missed the action, 2 if it fired twice.
        DismissCallReceiver receiver = new DismissCallReceiver(dismissed::incrementAndGet);
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app, which is where
        // the test sends from.
        ContextCompat.registerReceiver(app, receiver, receiver.createIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);

        // The action is spelled out here rather than taken from the receiver, so the test fails if
        // createIntentFilter stops matching this exact string.
        app.sendBroadcast(new Intent().setAction("com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"));
        // Robolectric queues the broadcast on the main looper; without idle() onReceive would not
        // have run yet and the count would still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        app.unregisterReceiver(receiver);

        assertEquals(1, dismissed.get());
    }
}
