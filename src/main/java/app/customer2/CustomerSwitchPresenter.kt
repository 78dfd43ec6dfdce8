/*
 * Decides, when a customer is selected, whether to refresh the view from permissions already held
 * in a shared store or to have a permissions updater fetch them first. The updater writes into the
 * same store and has this presenter as its listener only between attach and detach. A refresh
 * notifies the view and then sets logging and Pendo metadata from store values.
 */
package app.customer2

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics5.PendoAnalytics
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.core2.AppHolder
import logging2.AppLogger
import app.permissions.gates.LogPiiToFileFeatureGate
import app.permissions.gates.LogToFileFeatureGate
import app.torvavio.RequestClient
import app.util2.FeatureFlags
import socket.SocketManager
import systems.CustomerCallback

@StabilityInferred(parameters = 0)
class CustomerSwitchPresenter(private val alarmApp: AlarmAppContract, requestClient: RequestClient) : CustomerCallback, CustomerPermissionsListener {

    /**
     * Null while detached, so view callbacks are skipped.
     */
    private var view: SystemChangeListener?=null
    private val router:CustomerPermissionsUpdater
    private val store = SystemGroupStoreDelegate()


    init {
        // Sharing one store lets refresh read back the permissions the updater fetched.
        router = CustomerPermissionsUpdater(alarmApp,requestClient, store)
    }


    /**
     * When analytics is enabled, socket setup runs on every selection, before the
     * cached-permission check.
     */
    override fun onCustomerSelected2(customerId: Int, data: Bundle) {
        if(FeatureFlags.isAnalyticsEnabled()) {
            SocketManager.initializeForCustomer(customerId)
            SocketManager.instance.registerDevice()
        }
        // If permissions are already stored
        if (store.isCustomerActive(customerId)) {
            refresh(data)
        }
        // Else, get permissions
        else {
            router.updatePermissions(customerId, data)
        }
    }

    override fun onCustomerSelected(customerId: Int, data: Bundle?) {
        // With no view attached nothing happens, not even selecting the customer in the store; a
        // null bundle selects without refreshing.
        view?.let {
            store.selectCustomer(customerId)
            data?.let { refresh(data) }
        }
    }

    override fun onUpdateFailed() {
        view?.onRefresh5()
    }

    fun attach(view : SystemChangeListener){
        router.setListener(this)
        this.view = view
    }

    fun detach(){
        router.clearListener()
        this.view = null
    }

    private fun refresh(data: Bundle) {
        // Clearing comes first, so the Pendo config below reads the store's group code, id and
        // label after the reset.
        store.setSystemGroup(null)
        view?.onSystemChanged(data)

        // Set up logging
        AppLogger.updateInternalLogging(
            FeatureFlags.isAlwaysTrue(),
            store.checkPermission(LogToFileFeatureGate()),
            store.checkPermission(LogPiiToFileFeatureGate())
        )

        // Set Pendo Metadata
        PendoAnalytics.onPermissionsUpdate(
            PendoAnalytics.PendoConfig(
                store.isSingleCustomer,
                store.getSessionToken(),
                store.getUserName(),
                store.getSystemGroupCode(),
                store.getSystemGroupId().toString(),
                store.getSystemGroupLabel(),
                AppHolder().getAppInstance().router.getPosition()
            )
        )
    }
}
