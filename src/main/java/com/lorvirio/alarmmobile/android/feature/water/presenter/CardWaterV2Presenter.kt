package com.lorvirio.alarmmobile.android.feature.water.presenter

import android.os.Bundle
import app.mvp.BasePresenter
import zalnero.ZalneRoActions
import app.water.ui.WaterMeterCalibrationListener
import app.water.ui.WaterMeterCardListener
import com.lorvirio.alarmmobile.android.feature.water.ui.view.CardWaterV2View

/**
 * Combines card display with valve and calibration callbacks; hasNewResponse also records the
 * response it compares, so calling it changes state.
 */
interface CardWaterV2Presenter : BasePresenter<CardWaterV2View, ZalneRoActions>, WaterMeterCardListener, WaterMeterCalibrationListener {

    fun refreshWaterList(incrementalBundleTag: Bundle, forceServerError: Boolean)

    /**
     * @return true when the cached water list response differs from the last one seen
     */
    fun hasNewResponse(): Boolean

    fun hasWaterItems(): Boolean
}
