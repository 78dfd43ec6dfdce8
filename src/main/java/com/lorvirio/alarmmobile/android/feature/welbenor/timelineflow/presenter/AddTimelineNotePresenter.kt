/*
 * Contract for the presenter that adds a timeline note, tied to AddTimelineEventView and
 * TimelineInteractor: it reacts to message edits, saves or submits notes, and handles activity
 * results.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.timelineflow.ui.view.AddTimelineEventView
import app.mvp.BasePresenter
import pw.TimelineInteractor

interface AddTimelineNotePresenter : BasePresenter<AddTimelineEventView, TimelineInteractor> {
    fun onMessageChanged(message: String)
    fun saveNote(message: String, isImportant: Boolean)
    fun onActivityResult(requestCode: Int, resultCode: Int)
    fun submitNote(message: String)
}
