/*
 * Handles the naming step of the migration. A non-blank name is trimmed, sent to the model as a
 * rename and stored in the flow controller before moving on. A blank name shows the name error
 * instead. nameErrorShown lets typing clear that error only once, and showMigrationFlow must run
 * before a submit or onFlowFinished.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.settings2.AppSettingsMigrationActions
import app.settings2.AppSettingsMigrationController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationNameDeviceView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AppSettingsMigrationNameDevicePresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationNameDeviceView, AppSettingsMigrationActions>(application, msaManager, requestProcessor), AppSettingsMigrationNameDevicePresenter {

    /**
     * True only between a blank submit and the next non-blank text change. This keeps
     * setNameVisible(false) from being called on every keystroke.
     */
    private var nameErrorShown: Boolean = false
    private lateinit var flowController: AppSettingsMigrationFlowController

    override fun createComponent(): AppSettingsMigrationActions {
        return AppSettingsMigrationController(host, errorHandler, this)
    }

    /**
     * Example: submitting "   " shows the error and sets the flag. Typing "D" then hides the error
     * and clears the flag, and further letters change nothing. Blank text never hides the error.
     */
    override fun onTextChanged(text: String) {
        if (!text.isBlank()) {
            if (nameErrorShown) {
                view?.setNameVisible(false)
                nameErrorShown = false
            }
        }
    }

    override fun onFlowFinished() {
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    /**
     * Empty and whitespace-only input are treated alike. If model is null the rename is skipped,
     * but the name is still stored and the flow still advances.
     */
    override fun onNameSubmitted(deviceName: String) {
        if (!deviceName.isBlank()) {
            // The rename and the flow both get the name trimmed: " Den " is sent
            // and stored as "Den".
            model?.renameDevice(host.customerId, deviceName.trim())
            flowController.setDeviceName(deviceName.trim())
            onFlowFinished()
        } else {
            view?.setNameVisible(true)
            nameErrorShown = true
        }
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }
}
