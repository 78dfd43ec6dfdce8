package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * A data push, handed to the service as Firebase hands it (a RECEIVE intent whose extras are the
 * message's data), is posted as a notification with the push's subject and body.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = {Launch.ShadowCrashReporter.class, AlarmFirebaseMessagingServiceTest.ShadowVoice.class},
        instrumentedPackages = {"logging2", "com.twilio.voice"})
public class AlarmFirebaseMessagingServiceTest {
    /** Twilio Voice reads a push in its native library, which the JVM lacks: here no push is a call invite. */
    @Implements(Voice.class)
    public static class ShadowVoice {
        @Implementation protected static void __staticInitializer__() {}
        @Implementation protected static boolean handleMessage(Context context, Map<String, String> data, MessageListener listener) {
            return false;
        }
    }

    @Test
    public void aPushedEventIsPostedAsANotification() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        AlarmFirebaseMessagingService service =
                Robolectric.buildService(AlarmFirebaseMessagingService.class).create().get();

        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("Subject", "Front Door")
                .putExtra("Body", "Front Door was opened")
                .putExtra("EventTypeId", "15")
                .putExtra("CustomerId", "1")
                .putExtra("DeviceId", "3"));
        ShadowLooper.idleMainLooper();

        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Front Door", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("Front Door was opened", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
