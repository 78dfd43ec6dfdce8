/*
 * Lets the presenter toggle loading and content visibility and supply the list of camera items to
 * show.
 */
package com.lorvirio.alarmmobile.android.feature.video.britevio.single

import app.capability.MvpView
import app.singlecamera.SingleCameraGroupCameraItem

interface SingleCameraGroupView : MvpView<SingleCameraGroupPresenter> {
    fun setLoadingVisible(isVisible: Boolean)
    fun setContentVisible(isVisible: Boolean)

    fun setItems(items: List<SingleCameraGroupCameraItem>)
}
