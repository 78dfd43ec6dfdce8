package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.intercom4.IntercomRequestService
import app.mvp.BasePresenter
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.IntercomView

/**
 * Presenter of an intercom device screen: the device selection the fragment keeps, and the
 * buzz/open and status commands it sends for the selected devices.
 */
interface IntercomPresenter<V : IntercomView<V, PR, P>, PR : IntercomPresenter<V, PR, P>, P : ToggleCardItem<*, *>> :
    BasePresenter<V, IntercomRequestService> {
    fun handleDeviceStatus(deviceIds: ArrayList<Int>, desiredStatus: Int)

    fun refreshSelectedDevices()

    fun setSelectedDeviceIds(deviceIds: ArrayList<Int>)

    fun openDevice(deviceId: Int)
}
