package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController

/**
 * The flow controller may be null, so implementations must handle having none set.
 */
interface AppSettingsMigrationPresenter {

    /**
     * Set the controller that manages flow of migration to determine the next step to go at any point during the flow.
     *
     * @param flowController the flow controller that manage the flow of the app setting migration
     */
    fun setFlowController(flowController: AppSettingsMigrationFlowController?)
}
