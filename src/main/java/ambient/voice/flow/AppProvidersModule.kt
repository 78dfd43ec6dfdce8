/*
 * Factory methods that build what the voice call flow uses: push token registration and
 * unregistration, request processors, conference management, ringtone, vibration, audio focus,
 * settings intents and system services. The module keeps no state of its own, so its methods can
 * be called in any order. Each one works only from its arguments, platform APIs and the objects it
 * names. provideDefaultState and provideVoiceDialogFactory hand back the FormFieldDefaults and
 * AlarmDialogFactory objects rather than new instances.
 */
package ambient.voice.flow

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.SystemClock
import android.os.Vibrator
import android.os.VibratorManager
import ambient2.AmbientProvidersModule
import androidx.preference.PreferenceManager
import app.ambient.data2.SessionManager2
import app.audio.routing.AudioFocusController
import app.call.alert.CallRingtonePlayer
import app.call.alert.ConferenceController
import app.call.alert.VoiceConferenceManager
import app.camera.control.VoiceClient
import app.core2.AlarmAppContract
import app.controller.ViewCallbacks
import app.intent.createAppDetailsSettingsIntent
import app.intent.createFullScreenIntentSettingsIntent
import app.notifications.NotificationSettings
import app.torvavio.RequestClient
import app.voice.ConferenceRequestProcessor
import app.voice.TokenRequestHandler
import app.voice.TokenRequestProcessor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import voice.push.PushTokenRegistrar
import voice.push.PushTokenUnregistrar
import voicecall.VoiceCallIntents

open class AppProvidersModule: AmbientProvidersModule() {

    /**
     * Takes the same two tokens as provideTokenRequest but builds a PushTokenRegistrar rather than
     * an unregistrar.
     */
    fun provideTokenBundle(accessToken: String, firebaseToken: String): PushTokenRegistrar {
        return PushTokenRegistrar(accessToken, firebaseToken)
    }

    fun provideSharedPreferences(context: Context): SharedPreferences  {
        // Returns the app-wide default preferences file, which is the kind of SharedPreferences
        // MicrophonePermissionStore reads and writes its flag in.
        val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs
    }

    fun provideLaunchIntent(context: Context): Intent{
        return NotificationSettings.settingsIntent(context)
    }

    fun provideClient(alarmApplication: AlarmAppContract, clientListener: ViewCallbacks.ViewDispatcher): TokenRequestHandler {
        // A new SessionManager2 is made on every call, so two handlers from this method never
        // share that session object.
        return TokenRequestProcessor(alarmApplication, SessionManager2(), clientListener)
    }

    fun provideTokenRequest(accessToken: String, firebaseToken: String): PushTokenUnregistrar {
        return PushTokenUnregistrar(accessToken, firebaseToken)
    }

    fun provideProcessingClient(
        application: AlarmAppContract,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher
    ): ConferenceRequestProcessor {
        return ConferenceRequestProcessor(application, requestProcessor, listener)
    }

    fun provideStatusRepository(alarmApplication: AlarmAppContract): ConferenceController {
        // Callers see the VoiceConferenceManager only through its ConferenceController type.
        return VoiceConferenceManager(alarmApplication)
    }

    fun provideDefaultState():FormFieldDefaults {
       // Returns the FormFieldDefaults object itself, so every caller gets the same instance.
       return FormFieldDefaults
    }

    fun provideSessionTracker(): VoiceCallIntents {
        return VoiceCallIntents()
    }

    fun provideNotificationHelper(context: Context): CallRingtonePlayer {
        return CallRingtonePlayer(context)
    }

    fun provideEventSink(): VoiceClient {
        return VoiceClient()
    }

    fun provideErrorToaster(context: Context): ErrorToaster {
        return ErrorToaster(context)
    }

    fun provideAppDetailsIntent(context: Context): Intent {
        return createAppDetailsSettingsIntent(context)
    }

    fun provideAmbientVoiceUtils(): AmbientVoiceUtils = AmbientVoiceUtils()

    /**
     * Visible only inside this Kotlin module, and returns the AlarmDialogFactory object itself.
     */
    internal fun provideVoiceDialogFactory(): AlarmDialogFactory = AlarmDialogFactory

    fun provideAudioAttributesBuilder(): AudioAttributes.Builder {
        return AudioAttributes.Builder()
    }

    /**
     * focusGain is an AudioManager focus constant such as AUDIOFOCUS_GAIN. The builder comes back
     * unbuilt so callers can add attributes and a listener before build().
     */
    fun provideAudioFocusRequestBuilder(focusGain: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(focusGain)
    }

    fun provideAudioManager(appContext: Context): AudioManager {
        // If the context has no audio service, the cast of null throws instead of returning null.
        return appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun provideAudioFocusController(appContext: Context, audioFocusChangeListener: AudioManager.OnAudioFocusChangeListener): AudioFocusController {
        return AudioFocusController(
            appContext, false, audioFocusChangeListener);
    }

    /**
     * The default Main dispatcher means a ticker started in this scope calls onTick on the UI
     * thread. The scope gets its own Job, so cancelling it stops every coroutine launched in it.
     */
    fun provideCoroutineScope(coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main): CoroutineScope {
        return CoroutineScope(coroutineDispatcher)
    }

    fun provideRingtone(context: Context): Ringtone {
        // Reads the user's current default phone ringtone on each call, so a changed setting is
        // picked up the next time.
        val ringtoneUri =
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        return RingtoneManager.getRingtone(context, ringtoneUri)
    }

    fun provideVibrator(context: Context): Vibrator {
        // VibratorManager exists only from API level S. Older versions get the vibrator straight
        // from the deprecated VIBRATOR_SERVICE.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
       }
    }

    fun provideElapsedRealtime(): Long {
        // Milliseconds since boot, including deep sleep and unaffected by wall-clock changes, so
        // subtracting two readings gives a reliable duration.
        return SystemClock.elapsedRealtime()
    }

    fun provideNotificationSettingsIntent(context: Context): Intent {
        // Opens the full-screen-intent permission screen, whereas provideAppDetailsIntent opens
        // the app's general details page.
        return createFullScreenIntentSettingsIntent(context)
    }

    fun provideNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
