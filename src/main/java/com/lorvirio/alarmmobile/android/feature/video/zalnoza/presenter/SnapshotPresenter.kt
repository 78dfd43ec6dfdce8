/*
 * Contract between the snapshot screen and its presenter. The view calls these methods for details
 * visibility, delete, download, share, description edits and event removal, and
 * SnapshotPresenterImpl answers through SnapshotView and model requests.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter

import app.mvp.BasePresenter
import app.video.presenter.EventHistoryActions
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.view.SnapshotView

interface SnapshotPresenter : BasePresenter<SnapshotView, EventHistoryActions> {
    fun setDetailsVisible(isSnapshotDetailsVisible: Boolean)
    /**
     * Deletes a [Snapshot] identified by Id
     */
    fun deleteSnapshot()
    fun closeView()
    /**
     * Save gallery item to the gallery
     */
    fun downloadSnapshot()
    fun downloadSnapshotIfAllowed()
    fun showNameDialog()
    fun removeFromEventHistory()
    fun shareSnapshot()
    fun updateDescription(newDescription: String)
    fun onCancel()
    fun showDescription(description: String)
}
