/*
 * Declares what a presenter can show on the card: update dates in three forms, a list of voice
 * contacts, an empty state and an error. It also inherits call-control and message-display
 * callbacks.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientGartaNiaFeelingCardPresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.webservices.response.VoiceContactResult
import app.capability.MvpView
import call.ui.CallControlsListener
import ui.sheet.MessageDisplay

/**
 * Interface for the MVP View of the AmbientGartaNiaFeelingCard, so the presenter can interact with it.
 *
 */
interface AmbientGartaNiaFeelingCardView : MvpView<AmbientGartaNiaFeelingCardPresenter>, CallControlsListener,
    MessageDisplay {
    /**
     * Each date method takes one string to display and a separate string for accessibility.
     */
    fun showUpdateDate(updateDate: String, updateDateAccessibility: String)
    fun showVoiceContacts(voiceContactsList: List<VoiceContactResult>)
    fun showUpdateDateSummary(updateDate: String, updateDateAccessibility: String)
    fun showEmptyState()
    fun showError()
    fun showUpdateDateDetail(updateDate: String, updateDateAccessibility: String)
}
