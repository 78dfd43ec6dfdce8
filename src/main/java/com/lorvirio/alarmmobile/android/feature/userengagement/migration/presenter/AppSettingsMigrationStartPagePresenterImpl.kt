/*
 * Drives the start page of the app-settings migration wizard: it keeps the MigrationMode the user
 * picks and acts on it when the flow finishes. showMigrationFlow must supply the flow controller
 * before onFlowFinished or getStartStep run, or the lateinit property throws. SETUP_AS_NEW leads
 * to the new-user setup, or else to an all-off migration request and closing the wizard; any other
 * choice resets the pick and steps the flow back.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.permission.NewUserSetupPermissionChecker as NewUserSetupRequirement
import app.resources2.StringResources
import app.settings2.AppSettingsMigrationActions
import app.settings2.AppSettingsMigrationController
import app.util4.DeviceInfo
import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationStartPageView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import migration.MigrateAppSettings
import migration.MigrationMode

class AppSettingsMigrationStartPagePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val deviceName: String = BaseVersionUtils.getPhoneDescription(),
) : AlarmPresenterImpl<AppSettingsMigrationStartPageView, AppSettingsMigrationActions>(application, msaManager, requestProcessor),
        AppSettingsMigrationStartPagePresenter {
    private lateinit var flowController: AppSettingsMigrationFlowController
    /**
     * Current radio choice; it stays NOT_SET until the user picks one.
     */
    private var startOption = MigrationMode.NOT_SET

    override fun loadStartPageOptions() {
        // Preselects the stored option by id, so a page shown again keeps the earlier pick; the
        // cast throws if the view reports a value that is not a MigrationMode.
        getView()?.showRadioChoices(startOption.id) { selected ->
            this.startOption = selected as MigrationMode
            getView()?.enableContinueButton()
        }
    }

    override fun createComponent(): AppSettingsMigrationActions =
        AppSettingsMigrationController(mAlarmApplication, mRequestProcessor, this)

    override fun onFlowFinished() {
        if (startOption == MigrationMode.SETUP_AS_NEW) {
            proceedWithSetup()
        } else {
            // Clearing the choice makes onReady2 disable Continue again when the start page is
            // shown anew.
            startOption = MigrationMode.NOT_SET
            flowController.navigateBack()
            getView()?.requestFragment(flowController.createFragment())
        }
    }

    private fun proceedWithSetup() {
        // Falls through to the all-off request below both when the permission check fails and when
        // the setup data is null.
        if (validator.checkPermission(NewUserSetupRequirement())) {
            val data = flowController.getNewUserSetupData()
            if (data != null) {
                getView()?.showNewUserSetup(data)
                return
            }

            Logger2.logDebug(
                "AppSettingsMigration trying to start New User Setup wizard with null NUSData."
                    + " This should never be null.")
        }

        // Send a migration request with every setting turned off, then close the wizard.
        getClient()?.migrateAppSettings(mAlarmApplication.customerId,
                MigrateAppSettings(false, false, deviceName, "", false, true, ""))
        getView()?.finishWizard()
    }

    override fun onReady2() {
        super.onReady2()
        // With no option chosen yet (at or below NOT_SET in MigrationMode's ordering), Continue
        // stays disabled until the radio callback enables it.
        getView()?.takeIf { startOption <= MigrationMode.NOT_SET }?.enableContinueButton(false)
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }

    /**
     * Returns a string resource id, picking the analytics variant of the welcome text when the
     * flow controller says the privacy screen is shown.
     */
    override fun getStartStep(): Int = if (flowController.shouldShowPrivacyScreen()) {
        StringResources.app_setting_migration_welcome_back_description_with_analytics
    } else {
        StringResources.app_setting_migration_welcome_back_description
    }
}
