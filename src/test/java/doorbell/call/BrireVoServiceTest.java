/*
 * Tests how BrireVoService handles an incoming doorbell call under Robolectric. ring() gives the
 * settings a default ringtone the media player shadow can play, starts the service with a
 * start-call intent, and returns the shadow notification manager. The tests then check the call
 * notification, that it is gone after 31 seconds without a heartbeat, that a heartbeat keeps it
 * ringing, and that declining on the call screen sends an intent back to the service. The service
 * controller is kept in a field, so a later intent reaches the same service instance.
 */
package doorbell.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.video.brirevo.activity.BrireVoScreenActivity;
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class BrireVoServiceTest {
    /**
     * Set by ring(); the heartbeat test sends its second intent through it to the very same
     * service.
     */
    private ServiceController<BrireVoService> service;

    private ShadowNotificationManager ring() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // A device has a default ringtone; Robolectric's settings hold none.
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        // Both the ringtone setting and the media info below are needed, because ShadowMediaPlayer
        // has to have media info for every data source it is asked to play.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo());

        // The intent that the push service builds for a doorbell call (event 136).
        BrireVoData call = new BrireVoData("call-1", 12, "Front Door", 7);
        // The call id and the caller name given here are the values the tests check later;
        // startCommand with start id 1 runs the start handling at once.
        service = Robolectric.buildService(BrireVoService.class,
                BrireVoService.IntentFactory.createStartCallIntent(app, call, null)).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void incomingCallWithoutTelecomRingsUntilHeartbeatsStop() {
        ShadowNotificationManager notifications = ring();
        // Robolectric's device has no Telecom feature: the call is shown as a notification that
        // opens the call screen.
        assertEquals(1, notifications.size());
        // Robolectric's device has no Telecom feature, so the single notification shown above is
        // the call itself.
        Notification notification = notifications.getAllNotifications().get(0);
        // The notification title is the caller name from the call data.
        assertEquals("Front Door", notification.extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the full screen pending intent returns the intent it wraps, and that
        // intent's component is the call screen.
        assertEquals(BrireVoScreenActivity.class.getName(),
                shadowOf(notification.fullScreenIntent).getSavedIntent().getComponent().getClassName());

        // With no heartbeat the call is missed, and the notification goes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After 31 seconds of looper time with no heartbeat, no notification is left.
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void aHeartbeatKeepsTheCallRinging() {
        ShadowNotificationManager notifications = ring();
        // Twenty seconds in, the call is still inside the window that ends an unanswered call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // The heartbeat's call id comes from its own push message, a string of its own.
        service.withIntent(BrireVoService.IntentFactory.createHeartbeatIntent(
                RuntimeEnvironment.getApplication(), new String("call-1"))).startCommand(0, 2);

        // 35 s after the ring, 15 s after the heartbeat: the call still rings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Still one notification 35 seconds after the ring, past the 31 seconds that ended the
        // call without a heartbeat, so the heartbeat restarted the wait; since its id is a
        // separate String object, ids are matched by content.
        assertEquals(1, notifications.size());
    }

    @Test
    public void declineOnTheCallScreenGoesToTheService() {
        // The notification's full screen intent opens the call screen, as the system would open
        // it.
        Notification notification = ring().getAllNotifications().get(0);
        BrireVoScreenActivity screen = Robolectric.buildActivity(BrireVoScreenActivity.class,
                shadowOf(notification.fullScreenIntent).getSavedIntent()).setup().get();
        // Runs the queued work, so the caller name is bound to its view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Front Door", ((TextView) screen.findViewById(R.id.caller_name)).getText().toString());

        screen.findViewById(R.id.reject_button).performClick();

        // The decline is the next service start that Robolectric recorded, and it targets
        // BrireVoService.
        Intent decline = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BrireVoService.class.getName(), decline.getComponent().getClassName());
        // The declined call's id travels under EXTRA_CALL_ID, the same id the call was started
        // with.
        assertEquals("call-1", decline.getStringExtra("EXTRA_CALL_ID"));
        // The call screen closes itself after handing the decline to the service.
        assertTrue(screen.isFinishing());
    }
}
