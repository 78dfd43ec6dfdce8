/*
 * Defines the water screen presenter contract. It joins the base presenter, overlay click handling
 * and WaterV2State exposure, and adds opening a meter, loading and refreshing the list, and an
 * empty state.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import com.lorvirio.alarmmobile.android.feature.water.ui.view.WaterV2View

import app.mvp.BasePresenter
import state.StateProvider
import zalnero.ZalneRoActions
import app.water.device.OverlayClickDelegate
import calvania.WaterV2State

interface WaterV2Presenter :
    BasePresenter<WaterV2View, ZalneRoActions>,
    OverlayClickDelegate,
    StateProvider<WaterV2State> {

    /** Opens the details of the given water meter device. */
    fun openWaterMeter(waterMeterDeviceId: Int)

    fun loadWaterList()
    fun doRefreshCalled()
    fun showEmptyState()
}
