/*
 * Declares the view calls for a thermostat event transparency details screen, driven by
 * ThermostatEventTransparencyDetailsPresenter: title and description text, an icon with tint, an
 * enabled switch and loading a thermostat by id.
 */
package com.lorvirio.alarmmobile.android.feature.thermostat.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.thermostat.presenter.ThermostatEventTransparencyDetailsPresenter

interface ThermostatEventTransparencyDetailsView : MvpView<ThermostatEventTransparencyDetailsPresenter> {
    fun setTitleAndDescription(fragmentTitle: String, fragmentDescription: String)
    fun setTransparencyEnabled(enable: Boolean)
    fun setIconAndTint(fragmentIcon: Int, iconTint: Int)
    /**
     * The view is given only the Int id and does the loading itself.
     */
    fun loadThermostat(thermostatId: Int)
}
