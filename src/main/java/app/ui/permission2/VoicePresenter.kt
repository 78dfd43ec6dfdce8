/*
 * Handles the two actions offered by a microphone-permission prompt. Both act only while the host
 * has an activity. The primary action opens the app details screen. The secondary action requests
 * the permission directly the first time, and on later attempts without the permission it shows a
 * dialog instead. The "already requested" flag lives in shared preferences, so this
 * first-versus-later choice persists across presenter instances.
 */
package app.ui.permission2

import android.content.Context
import app.camera.control.Refreshable
import call.ui.ActivityHost
import call.ui.CallLifecycleListener
import ambient.voice.flow.AlarmDialogFactory
import ambient.voice.flow.AmbientVoiceUtils
import ambient.voice.flow.AppProvidersModule
import ambient.voice.flow.MicrophonePermissionStore

internal class VoicePresenter @JvmOverloads constructor(private val microphoneRequestView: ActivityHost,
                     private val injectorUtils: AppProvidersModule = AppProvidersModule(),
                     private val voicePreferencesWrapper: MicrophonePermissionStore = MicrophonePermissionStore(),
                     private val ambientVoiceUtils: AmbientVoiceUtils = AppProvidersModule().provideAmbientVoiceUtils(),
                     private val voiceDialogFactory : AlarmDialogFactory = AppProvidersModule().provideVoiceDialogFactory()) :
        CallLifecycleListener {

    private fun isVoiceOnboardingNeeded(context: Context): Boolean {
        // return true if the microphone permission was already requested,
        // otherwise mark it as requested in the preferences
        val sharedPreferences = injectorUtils.provideSharedPreferences(context)
        // Reads the flag before setting it. The first call therefore returns false and records the
        // request, and every later call returns true.
        val isOnboardingNeeded = voicePreferencesWrapper.hasRequestedMicrophonePermission(sharedPreferences)
        if (!isOnboardingNeeded) {
            voicePreferencesWrapper.setRequestedMicrophonePermission(sharedPreferences)
        }
        return isOnboardingNeeded
    }

    /**
     * Nothing happens when the host has no activity attached.
     */
    override fun onPrimaryAction() {
        microphoneRequestView.activity?.let { it.startActivity(injectorUtils.provideAppDetailsIntent(it)) }
    }

    override fun onSecondaryAction() {
        microphoneRequestView.activity?.let {
            // Example: on the first tap the flag is unset, so the check is false and the
            // permission is requested. On a second tap while the permission is still denied, the
            // check is true and the dialog appears. Short-circuiting means the flag is set before
            // the permission is checked.
            if (isVoiceOnboardingNeeded(it.applicationContext) && !ambientVoiceUtils.hasMicrophonePermission(it)) {
                showVoiceDialog()
            } else {
                ambientVoiceUtils.requestMicrophonePermission(it)
            }
        }
    }

    /**
     * Refreshes only for request code 31 with result code 1. Every other pair is ignored.
     */
    fun handleActivityResult(requestCode : Int, resultCode : Int, presenter : Refreshable) {
        if (requestCode == 31 && resultCode == 1) {
            presenter.refresh()
        }
    }

    /**
     * Public so callers can show the dialog directly. Like the actions, it does nothing without an
     * activity.
     */
    fun showVoiceDialog() {
        microphoneRequestView.activity?.let {
            microphoneRequestView.showDialog(voiceDialogFactory.createMicrophonePermissionDialog(microphoneRequestView, it.applicationContext))
        }
    }
}
