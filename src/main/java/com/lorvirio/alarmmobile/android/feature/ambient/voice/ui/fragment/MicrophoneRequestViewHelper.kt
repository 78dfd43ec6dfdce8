/*
 * Decides how to get microphone permission for a view that has an optional activity and can show
 * dialogs. On the first request it sets a flag in shared preferences and asks the system for the
 * permission. On later requests it asks the system again only when a rationale should be shown;
 * otherwise it shows an enable-microphone dialog, whose result sent to onDialogFinished can open
 * the app settings. Nothing happens when the view has no activity.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.fragment

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.MicrophonePermissionPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.MicrophonePermissionViewExtension
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.MicrophoneRequestView
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceInjectorUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.AmbientVoiceUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.util.VoicePreferencesWrapper

/**
 * Helper class that separates implementation for handling user's microphone permissions into its own class.
 */
class MicrophoneRequestViewHelper(
        private val microphoneRequestView: MicrophoneRequestView,
        private val injectorUtils: AmbientVoiceInjectorUtils = AmbientVoiceInjectorUtils(),
        private val voicePreferencesWrapper: VoicePreferencesWrapper = VoicePreferencesWrapper(),
        private val ambientVoiceUtils: AmbientVoiceUtils = AmbientVoiceInjectorUtils().provideVoiceUtils()
): MicrophonePermissionViewExtension {

    /**
     * Only request code 31 together with button value 1 opens the settings through the presenter;
     * any other pair is ignored.
     */
    fun onDialogFinished(requestCode: Int, which: Int, microphonePermissionPresenter: MicrophonePermissionPresenter) {
        if (requestCode == 31 && which == 1) {
            microphonePermissionPresenter.goToAndroidSettings()
        }
    }

    /**
     * Returns the flag as it was before this call and sets it to true if it was false, so a first
     * call yields false and marks the request as made.
     */
    private fun Context.haveRequestedRequiredPermissions(): Boolean {
        val sharedPreferences = injectorUtils.provideSharedPreferences(this)
        val permissionsRequested = voicePreferencesWrapper.getMicPermissionBoolean(sharedPreferences)

        if (!permissionsRequested) {
            // If permissions have not yet been requested set flag so we know we have requested in future
            voicePreferencesWrapper.setMicPermissionBooleanToTrue(sharedPreferences)
        }
        return permissionsRequested
    }

    override fun goToAndroidSettings() {
        microphoneRequestView.activity?.let { activity ->
            activity.startActivity(injectorUtils.createOpenSettingsIntent(activity))
        }
    }

    fun showEnableMicrophoneDialog() {
        microphoneRequestView.activity?.let { activity ->
            microphoneRequestView.showFragmentDialog(injectorUtils.buildEnableMicrophoneDialog(microphoneRequestView, activity.applicationContext))
        }
    }

    override fun requestMicrophonePermissions() {
        microphoneRequestView.activity?.let { activity ->
            val haveRequestedPermissions = activity.applicationContext.haveRequestedRequiredPermissions()

            // The system request runs both on the first attempt and whenever a rationale should be
            // shown; only a repeat attempt without a rationale shows the dialog instead.
            if (haveRequestedPermissions && !ambientVoiceUtils.shouldShowRequestPermissionRationale(activity)) {
                (showEnableMicrophoneDialog())
            }
            else {
                ambientVoiceUtils.requestMicrophonePermission(activity)
            }
        }
    }
}
