/*
 * Switches the active customer system and tells one registered SystemChangedListener when the
 * switch finishes or fails. switchSystem first refreshes the socket session if real-time updates
 * are on. It then either selects a customer that already has a session and notifies at once, or
 * asks CustomerPermissionsUpdater to fetch permissions and finishes in
 * onCustomerPermissionsUpdated. Before that callback can arrive, registerSystemChangedListener
 * must have been called, because it registers this object with the updater.
 */
package com.lorvirio.alarmmobile.android.feature.msa.businessobject

import android.os.Bundle
import com.lorvirio.alarmmobile.android.util.AlarmLogger
import com.lorvirio.alarmmobile.android.util.Utils
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.websocket.SocketSessionInitializer
import app.torvavio.RequestClient

class SystemSwitcherImpl(
        private val alarmApp: AlarmApplication,
        requestProcessor: RequestClient
) : SystemSwitcher, CustomerPermissionsUpdatedListener {

    private val msaManager = MultiSystemAccessManager()

    private val permissionsUpdater = CustomerPermissionsUpdater(alarmApp, requestProcessor)
    private var systemChangedListener: SystemChangedListener? = null

    override fun switchSystem(customerId: Int, extraData: Bundle) {

        // The socket is set up for the new customer before selection, on both the cached and the
        // fetched path.
        if (Utils.isRealTimeUpdatesEnabled()) {
            SocketSessionInitializer.init(alarmApp, customerId)
            SocketSessionInitializer.getInstance().requestNewSocketAuthToken()
        }

        // On true the cached session is used and no permissions request is sent.
        if (msaManager.selectCustomerIfSessionExists(customerId)) {
            onSystemChanged(extraData)
            return
        }

        permissionsUpdater.updateCustomerPermissions(customerId, extraData)
    }

    /**
     * The selected system group is cleared before the listener runs, so the listener never sees
     * the previous system's group.
     */
    private fun onSystemChanged(extraData: Bundle?) {
        msaManager.setSelectedSystemGroup(null)
        systemChangedListener?.onSystemChanged(extraData)
        AlarmLogger.onPermissionsUpdate()
    }

    fun registerSystemChangedListener(listener: SystemChangedListener?) {
        permissionsUpdater.registerCustomerPermissionsUpdatedListener(this)
        this.systemChangedListener = listener
    }

    fun unregisterSystemChangedListener() {
        permissionsUpdater.unregisterCustomerPermissionUpdatedListener()
        this.systemChangedListener = null
    }

    /**
     * Without a listener the update is ignored and no customer is selected. With null extraData
     * the customer is selected, but the group selection is left as it was and nobody is notified.
     */
    override fun onCustomerPermissionsUpdated(customerId: Int, extraData: Bundle?) {
        if (systemChangedListener == null) {
            return
        }
        msaManager.selectCustomer(customerId)
        if (extraData == null) {
            return
        }
        onSystemChanged(extraData)
    }

    /**
     * Errors are dropped when no listener is registered.
     */
    override fun onError() {
        systemChangedListener?.onError()
    }
}
