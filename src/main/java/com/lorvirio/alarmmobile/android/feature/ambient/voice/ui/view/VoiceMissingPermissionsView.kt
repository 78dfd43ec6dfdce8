package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import android.content.Intent
import call.ui.ActivityHost
import call.ui.CallLifecycleListener
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceMissingPermissionsPresenter
import app.capability.MvpView
import rows.VoicePermissionRowItem

/**
 * MVP View interface for displaying missing permission information.
 */
interface VoiceMissingPermissionsView :
    MvpView<VoiceMissingPermissionsPresenter>,
    CallLifecycleListener,
    ActivityHost {
    /**
     * Updates the UI to display the list of missing permissions.
     *
     * @param missingVoicePermissionList The list of permissions that need to be granted
     */
    fun updateUI(missingVoicePermissionList: List<VoicePermissionRowItem>)

    /**
     * Shows the full-screen notification permission dialog.
     */
    fun openPermissionSettings()

    /**
     * Starts an activity with the provided intent.
     */
    fun onIntentReceived(intent: Intent)

    /**
     * Requests the missing permissions.
     */
    fun requestMissingPermissions()
}
