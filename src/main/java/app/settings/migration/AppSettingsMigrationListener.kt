package app.settings.migration

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController

interface AppSettingsMigrationListener {
    /**
     * The controller parameter is nullable, so implementations must handle a null value.
     */
    fun showMigrationFlow(flowController: AppSettingsMigrationFlowController?)
    fun onFlowFinished()
}
