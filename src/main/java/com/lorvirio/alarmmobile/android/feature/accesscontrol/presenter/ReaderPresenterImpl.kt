/*
 * Presents a single access-control reader inside a command dialog. It builds the
 * AccessControlClient component through DashboardAccessControlFactory and finds the reader's
 * dashboard item in the cached readers list by matching deviceId. It forwards each dialog button
 * to the model as a state change or an open command, then tells the view the command finished. The
 * primary command is gated by the control-all permission check and the secondary command by the
 * control-any check.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.accesscontrol.dashboard.AccessControlClient
import app.accesscontrol.dashboard.DashboardAccessControlFactory
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.dashboard.items.ReaderDashboardItem
import app.items.FactoryRegistry
import app.util4.Logger2
import app.controller.SuspendingRequestExecutor
import com.lorvirio.alarmmobile.android.feature.accesscontrol.view.ReaderDialogView
import com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response.GetReadersListResponse
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenter
import com.lorvirio.alarmmobile.android.presenter.CommandDevicePresenterImpl
import permissions6.PermissionCheck
import ui.permissions.ControlAllPermissionCheck
import ui.permissions.ControlAnyPermissionCheck

@StabilityInferred(parameters = 0)
class ReaderPresenterImpl(
    application: AlarmAppContract,
    deviceId: Int
) : CommandDevicePresenterImpl<ReaderDialogView?, AccessControlClient>(application, SystemGroupStoreDelegate(), deviceId),
    CommandDevicePresenter<ReaderDialogView?, AccessControlClient> {

    override fun getPrimaryCommand(): PermissionCheck = ControlAllPermissionCheck()

    override fun getSecondaryCommand(): PermissionCheck = ControlAnyPermissionCheck()

    /**
     * The same application and request processor feed both the factory and the
     * SuspendingRequestExecutor, and this presenter is passed as the listener.
     */
    override fun createComponent(): AccessControlClient {
        return DashboardAccessControlFactory().create(
            mAlarmApplication,
            mRequestProcessor,
            this,
            SuspendingRequestExecutor(mAlarmApplication, mRequestProcessor)
        )
    }

    /**
     * Returns null in three cases: nothing is cached, the cached list is empty, or no reader has
     * this deviceId. The debug line is logged for each of them. The item factory receives
     * isSecondaryEnabled(), so the built item depends on the secondary permission.
     */
    override fun loadDeviceData(): ReaderDashboardItem? {
        val readersResponse = mAlarmApplication.getCachedResponse(GetReadersListResponse::class.java)
        if (readersResponse != null && readersResponse.getReaders().size > 0) {
            val readerItem = readersResponse.getReaders().firstOrNull { it.id == deviceId }

            if (readerItem != null) {
                return FactoryRegistry.getReaderFactory(mAlarmApplication, isSecondaryEnabled()).createItem(readerItem)
            }
        }

        Logger2.logDebug("Readers - getDialogItem returned null either from a null response or empty list of devices in the response.")

        return null
    }

    /**
     * The model may be null, and then no command is sent.
     */
    override fun selectCommand(buttonType: Int) {
        // Button 0 unlocks (state 3), button 1 buzzes the reader open, button 2 locks (state 2).
        when (buttonType) {
            0 -> {
                getModel()?.setReaderState(mAlarmApplication.customerId, this.deviceId, 3)
            }

            1 -> {
                getModel()?.openReader(mAlarmApplication.customerId, this.deviceId)
            }

            2 -> {
                getModel()?.setReaderState(mAlarmApplication.customerId, this.deviceId, 2)
            }

            else -> Logger2.logDebug("Unexpected button selected")
        }

        // The view is told the command completed even when nothing was sent, whether because the
        // model was null or the button was unexpected.
        val view = getView()
        view?.onCommandComplete()
    }
}
