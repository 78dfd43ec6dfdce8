/*
 * Contract that a drag-and-drop cameras presenter drives, letting it put the screen into a
 * loading, empty or error state.
 */
package com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.presenter.MVTUDragAndDropCamerasPresenter

interface MVTUDragAndDropCamerasView : MvpView<MVTUDragAndDropCamerasPresenter> {

    fun showLoading()

    fun showEmptyState()

    fun showError()
}
