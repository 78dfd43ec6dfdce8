/*
 * Runs the remove-device step of the settings migration on its own layout. onCreate hands the flow
 * controller from the arguments to the presenter through setFlowController. onViewCreated wires
 * the Continue button and then asks the presenter to show the device options and the current
 * device. The view methods fill the radio selection, the text for the kept device and the enabled
 * state of Continue. showRemoveConfirmation opens the keep-device dialog, and only result 1 under
 * request code 2 comes back as confirmSelection.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationRemoveDevicePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationRemoveDevicePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationRemoveDeviceView
import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import androidx.core.os.BundleCompat
import app.ui.binding2.AppMigrationBinding as AppSettingMigrationRemoveDeviceLayoutBinding
import dialogs.DialogFactory
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding as fragmentViewBinding

@StabilityInferred(parameters = 0)
class AppSettingsMigrationRemoveDeviceFragment : AlarmMvpFragment<LoginCommandHandler, AppSettingsMigrationRemoveDeviceView, AppSettingsMigrationRemoveDevicePresenter>(
    LayoutIds.app_setting_migration_remove_device_layout
), AppSettingsMigrationRemoveDeviceView {
    /**
     * The binding type is aliased as AppSettingMigrationRemoveDeviceLayoutBinding and bound from
     * the fragment's view, so every view method that reads it needs the view to exist.
     */
    private val fragmentBinding: AppSettingMigrationRemoveDeviceLayoutBinding by fragmentViewBinding(AppSettingMigrationRemoveDeviceLayoutBinding::bind)

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only result 1 for request code 2 confirms; any other result code or request code leaves
        // the selection unconfirmed.
        if (requestCode == 2 && resultCode == 1) {
            getPresenter().confirmSelection()
        }
    }

    // Hands the migration flow controller passed in the arguments to the presenter
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val it = getArguments()
        // With no arguments, or no parcel under the key, setFlowController is never called, and no
        // error is raised here.
        if (it != null) {
            val appSettingsMigrationFlowController = BundleCompat.getParcelable(
                it,
                "APP_SETTINGS_MIGRATION_FLOW_CONTROLLER",
                AppSettingsMigrationFlowController::class.java
            ) as AppSettingsMigrationFlowController?
            if (appSettingsMigrationFlowController != null) {
                getPresenter().setFlowController(appSettingsMigrationFlowController)
            }
        }
    }

    override fun createPresenter(): AppSettingsMigrationRemoveDevicePresenter {
        return AppSettingsMigrationRemoveDevicePresenterImpl(getAlarmApplication())
    }

    override fun showRemoveConfirmation() {
        // Request code 2 must match the check in onDialogResult for a confirmation to reach the
        // presenter.
        showDialog(DialogFactory.createMigrationKeepDeviceDialog(this, 2))
    }

    override fun showDeviceOptions(
        lastSelection: Int,
        deviceName: String,
        radioButtonSelectedListener: BaseRadioButtonLayout.OnItemSelectedListener
    ) {
        val binding = fragmentBinding
        // Fills the radio group from the last selection index and the device name, then attaches
        // the listener that reports later choices.
        binding.appMigrationRemoveSelection.populateDevices(lastSelection, deviceName)
        binding.appMigrationRemoveSelection.setOnRadioButtonSelectedListener(radioButtonSelectedListener)
    }

    override fun showRemovedDevice(deviceName: String) {
        // Inserts deviceName into the formatted description shown for keeping the old device
        // active.
        fragmentBinding.deviceNameText.text = getString(StringResources.app_setting_migration_keep_old_device_active_desc, deviceName)
    }

    override fun setRemoveEnabled(enable: Boolean) {
        // Controls whether Continue, and so onContinueClicked, can be triggered.
        fragmentBinding.appMigrationContinueButton.isEnabled = enable
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val binding = fragmentBinding
        binding.appMigrationContinueButton.setOnClickListener { view -> getPresenter().onContinueClicked() }
        binding.headerText.setText(StringResources.app_setting_migration_replace_device)
        binding.headerText.visibility = View.VISIBLE
        // These presenter calls come after the click listener is wired and the view exists,
        // because the view methods they may lead to write into fragmentBinding.
        getPresenter().showOptions()
        getPresenter().showCurrentDevice()
    }

    override fun isFabVisible(): Boolean {
        // Returns true only while the application's isReady flag is false.
        return !getAlarmApplication().isReady
    }

    override fun isCompactLayout(): Boolean {
        return false
    }

    override fun requestFragment(alarmFragment: AlarmFragment) {
        openFragment(alarmFragment, true)
    }

    companion object

}
