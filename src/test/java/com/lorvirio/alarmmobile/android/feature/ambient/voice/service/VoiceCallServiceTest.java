/*
 * Gives the session a customer with id 7 who holds read-write AMBIENT_VOICE permission. It then
 * starts VoiceCallService with the accept-incoming-call intent while no invite is pending and
 * checks that the service stopped itself. The ringtone is set up first so that media playback can
 * run under Robolectric.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.provider.Settings;
import app.ambient.data.SystemGroupStoreDelegate;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;
import com.lorvirio.alarmmobile.model.shared.permissions.PermissionItem;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import permissions6.AccessLevel;
import permissions6.Capability;
import voicecall.VoiceCallIntents;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class VoiceCallServiceTest {
    @Test
    public void acceptWithoutPendingInviteStopsTheService() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // A device has a default ringtone; Robolectric's settings hold none.
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for, so the ringtone URI
        // gets an empty one.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo());
        // The default customer item is given id 7 and a single permission that pairs the voice
        // capability's value with the read-write access level's value.
        CustomerPermissionItem customer = CustomerPermissionItem.Companion.createDefault();
        customer.setCustomerId(7);
        customer.setPermissions(Collections.singletonList(
                new PermissionItem(Capability.AMBIENT_VOICE.getValue(), AccessLevel.READ_WRITE.getValue())));
        SystemGroupStoreDelegate session = new SystemGroupStoreDelegate();
        // The customer list is stored under id 7, the same id set on the item, so the access
        // lookup on the next line and the service both find that customer.
        session.updateCustomerSettings(7, Collections.singletonList(customer), null);
        session.getCustomerAccessState(7);

        VoiceCallService service = Robolectric.buildService(VoiceCallService.class,
                new VoiceCallIntents().createAcceptIncomingCallServiceIntent(app)).create().startCommand(0, 1).get();

        // isStoppedBySelf is true only when the service called stopSelf, not when it was stopped
        // from outside.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
