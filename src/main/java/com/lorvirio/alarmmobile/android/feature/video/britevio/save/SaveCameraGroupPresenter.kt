package com.lorvirio.alarmmobile.android.feature.video.britevio.save

import app.mvp.BasePresenter
import app.video.sellanor.CameraGroupActions
import video.livecameragroups.DialogActionListener

/**
 * onItemDeleted receives the adapter position of the row the fragment reports as toggled.
 */
interface SaveCameraGroupPresenter : BasePresenter<SaveCameraGroupView, CameraGroupActions>,
        DialogActionListener {
    /**
     * Called when save has been clicked
     */
    fun onSave()

    /**
     * Called when cancel has been clicked
     */
    fun onCancel()

    /**
     * Called when the items have changed
     */
    fun onItemsChanged()

    /**
     * Called when the menu has been created
     */
    fun onMenuCreated()

    /**
     * Called when an item was deleted
     */
    fun onItemDeleted(position: Int)
}
