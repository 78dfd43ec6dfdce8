package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationRemoveDeviceView

/**
 * The migration page that asks whether the old device is removed or kept.
 */
interface AppSettingsMigrationRemoveDevicePresenter : BasePresenter<AppSettingsMigrationRemoveDeviceView, LoginCommandHandler> {
    fun setFlowController(flowController: AppSettingsMigrationFlowController)

    fun showOptions()

    fun showCurrentDevice()

    fun onContinueClicked()

    /**
     * The keep-device dialog was confirmed.
     */
    fun confirmSelection()
}
