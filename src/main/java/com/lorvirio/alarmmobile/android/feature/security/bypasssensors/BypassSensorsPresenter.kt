package com.lorvirio.alarmmobile.android.feature.security.bypasssensors

import app.dashboard.items.SensorDashboardItem
import app.mvp.BasePresenter
import app.norreza.NorreZaService
import app.viewholders.ItemClickListener

/**
 * Also the click listener for sensor rows, because the fragment passes the presenter to
 * setSensorsUI.
 */
interface BypassSensorsPresenter : BasePresenter<BypassSensorsView, NorreZaService>,
    ItemClickListener<SensorDashboardItem> {

    /**
     * Called once the options menu has been created.
     */
    fun onMenuCreated()

    /**
     * Called when the arm button is clicked.
     */
    fun armSystem()

    /**
     * Called when the bypass button is clicked.
     */
    fun bypassSensors()
}
