package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationSelectDeviceView

/**
 * The migration page where the user picks the old device whose settings are copied.
 */
interface AppSettingsMigrationSelectDevicePresenter : BasePresenter<AppSettingsMigrationSelectDeviceView, LoginCommandHandler> {
    fun setFlowController(flowController: AppSettingsMigrationFlowController)

    fun showDevices()

    fun onFlowFinished()

    fun goBack(): Boolean
}
