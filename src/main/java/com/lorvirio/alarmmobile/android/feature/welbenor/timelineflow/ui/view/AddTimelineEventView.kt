/*
 * Declares the operations AddTimelineNotePresenter can call on the add-note screen: keyboard,
 * character count, submit state and navigation.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddTimelineNotePresenter
import app.capability.MvpView

interface AddTimelineEventView : MvpView<AddTimelineNotePresenter> {
    fun hideKeyboard()
    fun showCharacterCount(messageLength: Int)
    fun handleRequestCode(requestCode: Int)
    fun setSubmitEnabled(isEnabled: Boolean)
    /**
     * Callers that omit the argument pass false.
     */
    fun goToTimelineListFragment(noteCreated: Boolean = false)
}
