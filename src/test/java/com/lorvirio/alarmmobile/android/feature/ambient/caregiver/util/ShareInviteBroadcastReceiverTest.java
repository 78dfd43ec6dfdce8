/*
 * Sends an explicit broadcast to ShareInviteBroadcastReceiver through a PendingIntent whose intent
 * carries text in EXTRA_TEXT. It runs the main looper so the receiver gets the broadcast, then
 * reads the first item of the clipboard's primary clip.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import com.lorvirio.alarmmobile.android.Launch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** The invite chooser's copy-link action: its broadcast puts the invite link on the clipboard. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ShareInviteBroadcastReceiverTest {

    @Test
    public void copyLinkActionPutsTheInviteLinkOnTheClipboard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The pending intent that FamilyMemberInviteInfoInfoFragment gives the chooser's custom action.
        PendingIntent.getBroadcast(app, 0,
                new Intent(app, ShareInviteBroadcastReceiver.class).putExtra(Intent.EXTRA_TEXT, "https://invite.example/abc"),
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE).send();
        // PendingIntent.send only queues the broadcast; idling the main looper delivers it, so the
        // clipboard is read after the receiver has run.
        ShadowLooper.idleMainLooper();

        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only item 0 of the primary clip is checked, and its text must equal the EXTRA_TEXT value
        // exactly.
        assertEquals("https://invite.example/abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
