/*
 * Opens AlarmWebViewActivity with the account web-view intent built from a login activity,
 * inflates its live-chat button stub, and checks that the unread flag in NotificationPreferences
 * starts false. A push intent carrying a conversation_id extra is then passed to
 * AlarmFirebaseMessagingService.handleIntent. After the main looper runs, the same flag must be
 * true.
 */
package com.lorvirio.alarmmobile.android.feature.optional.salesforcemessaging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewStub;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import app.salesforce.NotificationPreferences;
import com.lorvirio.alarmmobile.android.AlarmFirebaseMessagingService;
import com.lorvirio.alarmmobile.android.AlarmFirebaseMessagingServiceTest;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginIntentBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live-chat button that a screen shows while an agent is in the conversation marks a chat push,
 * as Firebase hands it to the app, as unread.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = {Launch.ShadowCrashReporter.class, AlarmFirebaseMessagingServiceTest.ShadowVoice.class},
        instrumentedPackages = {"logging2", "com.twilio.voice"})
public class SalesForceChatFloatingActionButtonTest {
    @Test
    public void aChatPushMarksTheLiveChatButtonUnread() throws Exception {
        FakeAndroidKeyStore.install();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AlarmWebViewActivity activity = Robolectric.buildActivity(AlarmWebViewActivity.class,
                new LoginIntentBuilder(login).createAccountWebViewIntent()).setup().get();
        // The stub is inflated by hand, so the button and the badge view asserted next are in the
        // activity's view tree.
        activity.inflateLiveChatButton((ViewStub) activity.findViewById(ViewIds.livechat_button_layout),
                LayoutIds.livechat_floating_action_button);
        assertNotNull(activity.findViewById(R.id.notification_badge_view));
        // The flag is read through a NotificationPreferences built on the activity, so the
        // service's write must land where this instance reads it.
        NotificationPreferences preferences = new NotificationPreferences(activity);
        // Checked before the push, so the later true can only come from handling it.
        assertFalse(preferences.isNotificationReceived());

        AlarmFirebaseMessagingService service =
                Robolectric.buildService(AlarmFirebaseMessagingService.class).create().get();
        // handleIntent receives the raw RECEIVE action that Firebase delivers, and its only extra
        // is the conversation id.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("conversation_id", "6f1c2a3e-8d4b-4c1a-9f2e-3b5d7a9c1e24"));
        // Idling runs any work the service posted to the main thread before the flag is read
        // again.
        ShadowLooper.idleMainLooper();

        assertTrue(preferences.isNotificationReceived());
    }
}
