package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.mvp.BasePresenter
import app.settings2.AppSettingsMigrationActions
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationStartPageView

/**
 * The migration's first page: the choice between keeping the old app settings and setting up as new.
 */
interface AppSettingsMigrationStartPagePresenter : BasePresenter<AppSettingsMigrationStartPageView, AppSettingsMigrationActions> {
    fun loadStartPageOptions()

    fun onFlowFinished()

    fun showMigrationFlow(flowController: AppSettingsMigrationFlowController)

    /**
     * The string resource of the page's welcome text.
     */
    fun getStartStep(): Int
}
