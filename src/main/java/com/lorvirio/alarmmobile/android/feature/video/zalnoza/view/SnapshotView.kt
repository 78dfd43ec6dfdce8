/*
 * Declares the display operations of a snapshot screen tied to SnapshotPresenter. They cover
 * progress, error and no-network states, messages with optional actions or a file, showing a
 * snapshot, sharing through an Intent, and editing its description.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.view

import android.content.Intent
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.Snapshot
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter.SnapshotPresenter
import java.io.File

interface SnapshotView : MvpView<SnapshotPresenter> {
    fun showProgress()

    fun hideProgress20()

    fun showError()

    /**
     * Messages arrive as Android string resource IDs rather than text, so the implementation
     * resolves them.
     */
    fun showMessage(stringResId: Int)

    fun showMessageWithAction(stringResId: Int, actionStringResId: Int)

    fun showFileMessage(stringResId: Int, actionStringResId: Int, file: File)

    fun showNoNetwork()
    fun showSnapshot(snapshot: Snapshot, shouldShowEditButton: Boolean)
    fun shareFile(shareFileIntent: Intent)
    fun showDescriptionEditor()
    fun showDescription(description: String)
    fun updateDescription(newDescription: String)
    fun dismissDialog()
    fun showRetry()
    fun close()
    fun showSnapshotUrl(snapshotUrl: String)
}
