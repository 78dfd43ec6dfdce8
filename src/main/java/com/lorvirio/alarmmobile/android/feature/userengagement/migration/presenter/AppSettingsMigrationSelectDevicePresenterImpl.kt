/*
 * Runs the migration page that picks the old device. showDevices lists the flow controller's
 * devices and records the user's pick in selectedDevice. onFlowFinished copies that device and its
 * type into the controller before moving to the controller's next page. setFlowController must be
 * called first, since both methods read the controller.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.DeviceType
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSelectDeviceView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationSelectDevicePresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationSelectDeviceView, LoginCommandHandler>(application, msaManager, requestProcessor), AppSettingsMigrationSelectDevicePresenter {

    private lateinit var flowController: AppSettingsMigrationFlowController

    /**
     * Null until the user picks a device, which keeps Continue disabled.
     */
    private var selectedDevice: PushGeoDevice? = null

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun setFlowController(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    override fun showDevices() {
        val devices = flowController.getPushGeoDevices()
        // With no devices the page shows its empty state and returns before the Continue button's
        // state is set.
        if (devices.isEmpty()) {
            view?.showEmptyState()
            return
        }
        // No file gives a row's subtext, so each row shows the device name alone.
        view?.showDeviceChoices(devices.map { it.deviceName to R.string.empty_string }, devices.toTypedArray(), devices.indexOf(selectedDevice)) { selected ->
            selectedDevice = selected as PushGeoDevice
            // The choice list hands back the picked item, cast to PushGeoDevice, and focus then
            // moves to Continue.
            view?.setSelectEnabled(true)
            view?.focusContinueButton()
        }
        // indexOf above gives -1 when nothing is picked yet or the picked device is no longer in
        // the list; after a pick, showing the list again keeps Continue enabled.
        view?.setSelectEnabled(selectedDevice != null)
    }

    override fun onFlowFinished() {
        // The device type decides which permission page follows.
        selectedDevice?.let {
            flowController.setSelectedDevice(it)
            flowController.setDeviceType(DeviceType.fromValue(it.deviceType))
        }
        // With no pick the let block is skipped, so the controller keeps its earlier device and
        // type, yet the page still moves on.
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    // The fragment's isPanelVisible; the other migration pages answer false.
    override fun goBack(): Boolean = false
}
