/*
 * Supplies the voice feature with preferences, system services, a dialog, an intent and helper
 * objects, extending the shared ambient injector so callers reach all of them through one
 * instance. Each provide method builds or looks up its object on every call and keeps no state of
 * its own, so two calls to provideVoiceSDKWrapper return two separate wrappers. The settings
 * intent is built through IntentUtils, and the ringtone and vibrator are set up per SDK level or
 * audio usage before being returned.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.util

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings

import androidx.preference.PreferenceManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.ambient.core.util.AmbientInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.common.VoiceIntentProvider
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceSDKWrapper
import com.lorvirio.alarmmobile.android.feature.ambient.voice.service.VoiceRingtonesHandler
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.util.IntentUtils
import app.dialog.DialogListener

class AmbientVoiceInjectorUtils: AmbientInjectorUtils() {

    fun provideSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * The message fills the app's name into the permission text, and making the dialog
     * non-cancelable means back or an outside tap does not dismiss it, leaving only the
     * open-settings and close buttons.
     */
    fun buildEnableMicrophoneDialog(
        dialogListener: DialogListener,
        context: Context
    ): AlarmDialogFragmentNew {
        // 31 is the dialog request code for the microphone permission dialog
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            dialogListener,
            31
        )
            .message(context.getString(R.string.request_manual_microphone_permission, context.getString(R.string.app_name)))
            .positiveButton(R.string.open_settings)
            .negativeButton(R.string.close)
            .cancelable(false)
            .build()
    }

    fun createOpenSettingsIntent(context: Context): Intent {
        return IntentUtils.createOpenSettingsIntent(context)
    }

    fun provideVoiceSDKWrapper() = VoiceSDKWrapper()

    fun provideVoiceRingtonesHandler(context: Context) = VoiceRingtonesHandler(context)

    fun provideDefaultRingtone(context: Context): Ringtone {
        // Setting the notification-ringtone usage marks playback as an incoming ring rather than
        // media, so the system treats its volume and routing accordingly.
        val ringtone = RingtoneManager.getRingtone(context, Settings.System.DEFAULT_RINGTONE_URI)
        ringtone.audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
        return ringtone
    }

    @Suppress("DEPRECATION")
    fun provideDefaultVibrator(context: Context): Vibrator {
        val vibrator: Vibrator
        // From API 31 the vibrator comes from VibratorManager's default; older releases use the
        // deprecated VIBRATOR_SERVICE, which the suppression on the method covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibrator = vibratorManager.defaultVibrator
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        return vibrator
    }

    fun provideVoiceIntentProvider() = VoiceIntentProvider()

    fun provideAudioManager(context: Context): AudioManager {
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    companion object
}
