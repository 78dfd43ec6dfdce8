/*
 * Callback contract letting a host show a settings migration flow and learn when it finishes.
 */
package app.settings.migration

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController

interface AppSettingsMigrationListener {
    fun showMigrationFlow(flowController: AppSettingsMigrationFlowController)
    fun onFlowFinished()
}
