/*
 * Covers two parts of the in-app messaging UI. First, a UI client built from a UiConfiguration
 * starts MessagingInappActivity, and the activity can be created from that start intent. Second,
 * DateBreakPolicy produces a date break between two messages on the same day and month a year
 * apart. The activity is only created and not drawn, so the chat feed's rendering stays out of the
 * test.
 */
package com.salesforce.android.smi.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import app.messaging.ui.ConversationItem;
import app.messaging.ui.UiConfiguration;
import app.messaging.ui.UrlDisplayMode;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.salesforce.android.smi.core.CoreConfiguration;
import java.util.Calendar;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import telletix.DateBreakPolicy;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class MessagingInappActivityTest {
    @Test
    public void conversationUiOpensTheMessagingScreen() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // Every remote configuration part uses its defaults, and no server call is needed for what
        // is checked here: building the client and the intent it starts.
        UiConfiguration configuration = new UiConfiguration(
                new CoreConfiguration("deployment", "http://localhost:1/", "org", false, java.util.Collections.emptyMap()),
                UUID.randomUUID(), true, UrlDisplayMode.InlineBrowser,
                new com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration(),
                new com.salesforce.android.smi.network.internal.dto.response.remoteconfig.TranscriptConfiguration(),
                new com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration(),
                new com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration());
        // The chat button's screen opens the conversation (MessagingApiUseCase.showConversationUi).
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The caller is a bare activity, so initialize's start of the messaging screen is recorded
        // by Robolectric rather than shown.
        AccessControlDashboardCard.Companion.getFactory().createUiClient(configuration).initialize(caller);
        // Reads back the intent that initialize recorded as started and checks that its component
        // is the messaging screen.
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(MessagingInappActivity.class.getName(), started.getComponent().getClassName());
        // Created only: once drawn, the chat feed's loading state is recomputed frame after frame under Robolectric.
        MessagingInappActivity activity = Robolectric.buildActivity(MessagingInappActivity.class, started).create().get();
        // The activity not finishing right after onCreate shows that the recorded intent carried
        // what it needs to stay open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void messagesAYearApartOnTheSameDateGetADateBreak() {
        // set leaves the milliseconds field untouched, so each time keeps the milliseconds from
        // its own getInstance call, and the two differ by a year plus at most a few milliseconds.
        Calendar before = Calendar.getInstance();
        before.set(2024, Calendar.JANUARY, 15, 10, 0, 0);
        Calendar after = Calendar.getInstance();
        after.set(2025, Calendar.JANUARY, 15, 10, 0, 0);
        // A non-null result is a created break, so the same day and month in a different year
        // still counts as a new date.
        assertNotNull(new DateBreakPolicy().createDateBreak(
                new ConversationItem.DateBreakItem(before.getTimeInMillis()),
                new ConversationItem.DateBreakItem(after.getTimeInMillis())));
    }
}
