/*
 * Screen contract the presenter drives: enabling Save, the unsaved-changes dialog, closing the
 * editor, the camera flag and showing the row list.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import ui.sheet.MessageDisplay
import app.capability.MvpView
import app.ui.card.Measurable2

interface SaveCameraGroupView : MvpView<SaveCameraGroupPresenter>, MessageDisplay {
    fun setSaveEnabled(enable: Boolean)

    fun showUnsavedChangesDialog()

    fun clearFilters()

    fun setHasCameras(enable: Boolean)

    fun showItems(presentables: List<Measurable2>)
}
