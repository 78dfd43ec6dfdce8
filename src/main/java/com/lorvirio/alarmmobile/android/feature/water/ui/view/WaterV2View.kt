package com.lorvirio.alarmmobile.android.feature.water.ui.view

import com.lorvirio.alarmmobile.android.feature.water.presenter.WaterV2Presenter
import app.model.GenericItem
import app.capability.MvpView
import app.water.ui.ZalneRoStateListener

interface WaterV2View : MvpView<WaterV2Presenter>,
                        ZalneRoStateListener {

    fun showEmptyState()
    /**
     * Both the list and its entries may be null.
     */
    fun showItemAt(items: List<GenericItem>, position: Int)
    /**
     * Read-only for callers.
     */
    val isValveActionEnabled: Boolean
    fun setValveState(desiredState: Int, waterMeterValveName: String?)
    /** Opens the details of the given water meter device (the screen's valve card click). */
    fun showWaterMeterDetails(waterMeterDeviceId: Int)
}
