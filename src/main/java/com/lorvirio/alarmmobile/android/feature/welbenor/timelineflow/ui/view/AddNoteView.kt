/*
 * Declares what AddNotePresenter can ask of its screen: toggling submit, clearing input, updating
 * the character count and navigating, with noteCreated defaulting to false.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter.AddNotePresenter
import app.capability.MvpView

interface AddNoteView : MvpView<AddNotePresenter> {
    fun setSubmitEnabled(isEnabled: Boolean)
    fun goToNotesListFragment(noteCreated: Boolean = false)
    fun clearInput()
    fun navigateForResult(requestCode: Int)
    fun updateCharacterCount(messageLength: Int)
}
