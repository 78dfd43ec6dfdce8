/*
 * Runs the migration page that chooses between removing and keeping the old device. showOptions
 * binds the radio choices to removeOption, and onContinueClicked routes a keep choice through a
 * confirmation dialog. confirmSelection then writes the choice to the shared flow controller and
 * moves to its next page. setFlowController must be called before showOptions, showCurrentDevice
 * or confirmSelection, since each of them reads the controller.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.MigrationRemoveDeviceOptions
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationRemoveDeviceView
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationRemoveDevicePresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationRemoveDeviceView, LoginCommandHandler>(application, msaManager, requestProcessor), AppSettingsMigrationRemoveDevicePresenter {

    private lateinit var flowController: AppSettingsMigrationFlowController

    /**
     * Stays NOT_SET until the user picks an option, which keeps Continue disabled.
     */
    private var removeOption = MigrationRemoveDeviceOptions.NOT_SET

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun setFlowController(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    override fun showOptions() {
        // The selected item is cast to MigrationRemoveDeviceOptions, so the view must hand back
        // those values; any pick enables Continue.
        view?.showDeviceOptions(removeOption.id, flowController.getSelectedDevice().deviceName, BaseRadioButtonLayout.OnItemSelectedListener { selected ->
            removeOption = selected as MigrationRemoveDeviceOptions
            view?.setRemoveEnabled(true)
        })
        // Shown again after a pick, the page keeps Continue enabled, because removeOption outlives
        // the redraw.
        view?.setRemoveEnabled(removeOption != MigrationRemoveDeviceOptions.NOT_SET)
    }

    override fun showCurrentDevice() {
        view?.showRemovedDevice(flowController.getSelectedDevice().deviceName)
    }

    // Keeping the old device is confirmed in a dialog first.
    override fun onContinueClicked() {
        // Only KEEP_OLD_DEVICE waits for the dialog; REMOVE_OLD_DEVICE, and NOT_SET if it gets
        // here, go straight to confirmSelection.
        if (removeOption == MigrationRemoveDeviceOptions.KEEP_OLD_DEVICE) {
            view?.showRemoveConfirmation()
        } else {
            confirmSelection()
        }
    }

    override fun confirmSelection() {
        // The flow controller keeps the choice as its removeDevice flag, which decides whether the
        // device naming page follows.
        flowController.setPrivacyAccepted(removeOption == MigrationRemoveDeviceOptions.REMOVE_OLD_DEVICE)
        // The flag stored above is true only for REMOVE_OLD_DEVICE, while KEEP_OLD_DEVICE and
        // NOT_SET both store false; only after that is the page popped and the next fragment
        // requested.
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }
}
