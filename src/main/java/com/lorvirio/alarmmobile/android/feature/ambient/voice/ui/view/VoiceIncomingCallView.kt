package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import android.content.Intent
import call.ui.ActivityHost
import call.ui.ArgumentsReceiver
import call.ui.CallLifecycleListener
import com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter.VoiceIncomingCallPresenter
import ui.sheet.MessageDisplay
import app.capability.MvpView

/**
 * MVP View interface for the incoming voice call screen.
 */
interface VoiceIncomingCallView :
    MvpView<VoiceIncomingCallPresenter>,
    CallLifecycleListener,
    ActivityHost,
    ArgumentsReceiver,
    MessageDisplay {
    /**
     * Closes the incoming call activity.
     */
    fun close()

    /**
     * Starts a new activity with the provided intent.
     *
     * @param intent The intent to use for launching the new activity
     */
    fun startCallActivity(intent: Intent)

    /**
     * Handles the provided intent.
     *
     * @param intent The intent to handle
     */
    fun handleIncomingIntent(intent: Intent)
}
