/*
 * Lists what a settings presenter tells its screen, on top of setup callbacks: notes, visibility,
 * enable or disable, snooze and settings lifecycle.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import app.welbenor.WelbenorSetupCallback
import app.timeline.model.NoteModel
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorSettingsPresenter

interface WelbenorSettingsView: MvpView<WelbenorSettingsPresenter>, WelbenorSetupCallback {
    fun showNote(note: NoteModel)
    fun setVisible(isVisible: Boolean)
    fun onWelbenorEnabled()
    fun onWelbenorDisabled()
    fun onSnoozeCancelled()
    /**
     * The snooze length arrives as a bare Int; its unit is not given here.
     */
    fun showSnoozeDuration(snoozeDuration: Int)
    fun onSettingsRefreshed()
    fun onSettingsLoaded()
    fun onSettingsHidden()
}
