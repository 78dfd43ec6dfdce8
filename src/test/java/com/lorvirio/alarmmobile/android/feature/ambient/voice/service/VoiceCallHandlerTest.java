/*
 * Builds a VoiceCallHandler on the Robolectric application, with a ringtone configured and with an
 * earpiece and a built-in speaker as the audio outputs. It then calls switchAudioDevice twice and
 * reads back the Bluetooth selection.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ambient.voice.flow.AppProvidersModule;
import android.app.Application;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import app.core2.AlarmAppContract;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class VoiceCallHandlerTest {
    /** The call screen's speaker button turns the speaker on, and a second tap turns it off again. */
    @Test
    public void theSpeakerButtonTurnsTheSpeakerOffAgain() {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        // ShadowMediaPlayer rejects a data source it has no MediaInfo for, so the ringtone URI is
        // registered with an empty MediaInfo before any player opens it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo());
        // Both an earpiece and a built-in speaker are listed, so the handler has two outputs to
        // switch between.
        shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setOutputDevices(Arrays.asList(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE).build(),
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()));
        VoiceCallHandler handler = new VoiceCallHandler((AlarmAppContract) app, new AppProvidersModule());

        // switchAudioDevice returns whether the speaker is on after the switch, so it gives true
        // after the first call and false after the second.
        assertTrue(handler.switchAudioDevice());
        assertFalse(handler.switchAudioDevice());
        // The screen reads the speaker's state back (onStart) through isBluetoothSelected.
        assertFalse(handler.isBluetoothSelected());
    }
}
