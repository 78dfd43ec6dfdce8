/*
 * Lists the outcomes the customer presenter can ask the screen to show, from login and permission
 * messages to the system list and a successful finish.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.presenter.PelreRelCustomersPresenter
import systems.SystemInfo

interface PelreRelCustomersView : MvpView<PelreRelCustomersPresenter> {
    fun showLoginRequired()
    fun showSystems(systems: List<SystemInfo>)
    fun showNoPermissions(customerName: String)
    fun showNoPermissionsToast(customerName: String)
    fun showSwitchSystemsDialog(currentCustomerName: String, selectedCustomerName: String)
    fun finishWithSuccess()
}
