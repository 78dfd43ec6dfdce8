package com.lorvirio.alarmmobile.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import com.google.firebase.messaging.RemoteMessage;
import com.twilio.voice.MessageListener;
import com.twilio.voice.Voice;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * A data push, handed to the service as Firebase hands it (a RECEIVE intent whose extras are the
 * message's data), is posted as a notification with the push's subject and body. A push of a camera
 * cloud event that names faces is posted once its work has asked the cloud which faces the event saw.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = {Launch.ShadowCrashReporter.class, AlarmFirebaseMessagingServiceTest.ShadowVoice.class},
        instrumentedPackages = {"logging2", "com.twilio.voice"})
public class AlarmFirebaseMessagingServiceTest {
    @Rule
    public final LocalServer server = new LocalServer();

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

    @Test
    public void aNamedFacePushIsPostedWithTheFacesThatTheEventSaw() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // WorkManager outlives each test's Application, and runs work only in the app's own process, which
        // Robolectric leaves unnamed: the test names it and starts its own WorkManager, as the app's start would.
        ShadowApplication.setProcessName(app.getPackageName());
        for (String instance : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
            java.lang.reflect.Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        // The work asks for a connected network, which the device has validated.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        AlarmFirebaseMessagingService service =
                Robolectric.buildService(AlarmFirebaseMessagingService.class).create().get();
        String faceType = app.getString(R.string.nest_named_face_type);

        // The seed's camera cloud names Maria and Sam for this event of its device.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("Subject", "Front porch camera")
                .putExtra("Body", faceType + " at the front door")
                .putExtra("EventTypeId", "15")
                .putExtra("CustomerId", "1001")
                .putExtra("DeviceId", "51")
                .putExtra("CloudDeviceId", "front-porch")
                .putExtra("CloudEventSessionId", "session-7")
                .putExtra("CloudEventId", "event-3"));

        NotificationManager notificationManager =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 300 && shadowOf(notificationManager).getAllNotifications().isEmpty(); i++) {
            Launch.settle(100);
        }
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Maria, Sam at the front door", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void aPushKeepsItsSceneAndArmingStatesThroughItsWork() {
        // A push whose notification waits for work (its image, its faces) is rebuilt from the work's data.
        Bundle push = new Bundle();
        push.putString("EventTypeId", "403");
        push.putString("SceneId", "81");
        push.putString("SupportedArmingStates", "2;3");
        AlarmNotificationData data = new AlarmNotificationData(new RemoteMessage(push));

        AlarmNotificationData worked = new AlarmNotificationData(data.toData(), false, true);

        assertEquals(81L, worked.runSceneId);
        assertEquals("2;3", worked.supportedArmingStates);
    }
}
