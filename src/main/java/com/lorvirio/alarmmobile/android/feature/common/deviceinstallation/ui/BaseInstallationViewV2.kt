package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui

import android.view.Menu

import app.capability.MvpView

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

/**
 * The screen side shared by every step of a device installation flow.
 */
interface BaseInstallationViewV2 : MvpView<BaseInstallationPresenterV2> {

    /**
     * Leaves the installation flow for the screen named by [exitDestinationFragment].
     */
    fun navigateToExit(exitDestinationFragment: String)

    /**
     * Adds the close item that exits the flow to [menu].
     */
    fun addCloseMenu(menu: Menu?)

    /**
     * Shows the flow's menu (the close item) again after [hideMenu].
     */
    fun showMenu()

    /**
     * Hides the flow's menu while a step must not be left.
     */
    fun hideMenu()
}
