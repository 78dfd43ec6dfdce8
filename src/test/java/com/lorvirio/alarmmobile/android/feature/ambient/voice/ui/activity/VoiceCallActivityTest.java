/*
 * Locks the keyguard and starts VoiceCallActivity with the incoming-call intent from
 * VoiceCallIntents. It then runs the main looper and checks that the fragment container holds a
 * VoiceIncomingCallFragment.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import androidx.fragment.app.Fragment;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment.VoiceIncomingCallFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import voicecall.VoiceCallIntents;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class VoiceCallActivityTest {
    @Test
    public void incomingCallIntentShowsIncomingCallScreen() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // A call comes in on a locked phone; the screen asks to dismiss the keyguard.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        VoiceCallActivity activity = Robolectric.buildActivity(VoiceCallActivity.class,
                new VoiceCallIntents().createIncomingCallIntent(app, false)).setup().get();
        // Idling the main looper lets pending fragment transactions and posted work finish, so
        // findFragmentById sees the screen the activity chose.
        ShadowLooper.idleMainLooper();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(ViewIds.fragment_container);
        // The message prints whatever fragment was found, or null for an empty container, so a
        // failure shows what came up in its place.
        assertTrue("shown: " + shown, shown instanceof VoiceIncomingCallFragment);
    }
}
