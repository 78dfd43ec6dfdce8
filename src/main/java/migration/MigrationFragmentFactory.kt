/*
 * Builds the fragment for a migration page and attaches the flow controller, plus any
 * caller-supplied arguments, to that fragment's argument bundle. createFragment maps the page to a
 * new fragment instance, then merges the flow entries through putFlowArguments. NOT_SET or a null
 * page yields no fragment and no bundle work.
 */
package migration

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationLocationServicesFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationMicrophonePermissionFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationNameDeviceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationProtectingPrivacyFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationPushNotificationsFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationRemoveDeviceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationSelectDeviceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationStartPageFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationSummaryPageFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

//  This is intended to be an internal class for Migration
@StabilityInferred(parameters = 1)
internal object MigrationFragmentFactory {
    /**
     * Returns null for NOT_SET or a null page. Otherwise it returns a new fragment whose arguments
     * hold the controller under the flow-controller key, together with every entry of arguments.
     */
    fun createFragment(pageEnum: MigrationPage?, flowController: AppSettingsMigrationFlowController, arguments: Bundle?): AlarmFragment? {
        val pageObj = when (pageEnum) {
            MigrationPage.MIGRATION_START_PAGE -> AppSettingsMigrationStartPageFragment()
            MigrationPage.MIGRATION_SELECT_DEVICE_PAGE -> AppSettingsMigrationSelectDeviceFragment()
            MigrationPage.PUSH_NOTIFICATION_PAGE -> AppSettingsMigrationPushNotificationsFragment()
            MigrationPage.GEO_DEVICE_PERMISSION_PAGE -> AppSettingsMigrationLocationServicesFragment()
            MigrationPage.MICROPHONE_PERMISSION_PAGE -> AppSettingsMigrationMicrophonePermissionFragment()
            MigrationPage.PROTECTING_PRIVACY_PAGE -> AppSettingsMigrationProtectingPrivacyFragment()
            MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE -> AppSettingsMigrationRemoveDeviceFragment()
            MigrationPage.MIGRATION_NAME_DEVICE_PAGE -> AppSettingsMigrationNameDeviceFragment()
            MigrationPage.SUMMARY_PAGE -> AppSettingsMigrationSummaryPageFragment()
            MigrationPage.NOT_SET, null -> null
        }

        // Wraps putFlowArguments so the same merge runs whether the fragment already has a bundle
        // or needs a new one.
        val bundleSetupLambda: (Bundle) -> Unit = {myBundle ->
            putFlowArguments(flowController, arguments, myBundle)
        }

        pageObj?.let { aFragment ->
            val argsBundle = aFragment.arguments
            // Existing arguments are extended in place rather than replaced, so entries already on
            // the fragment survive unless a merged key overwrites them.
            if (argsBundle != null) {
                bundleSetupLambda(argsBundle)
            } else {
                // A fragment without arguments gets a new bundle, filled before it is assigned.
                val bundle =  Bundle()
                bundleSetupLambda(bundle)
                aFragment.arguments = bundle
            }
        }

        return pageObj
    }

    private fun putFlowArguments(flowController: AppSettingsMigrationFlowController, arguments: Bundle?, myBundle: Bundle) {
        // The controller is stored as a Parcelable, so it can be read back from the fragment's
        // arguments under this key.
        myBundle.putParcelable("APP_SETTINGS_MIGRATION_FLOW_CONTROLLER", flowController)
        // Caller arguments are copied after the controller, so an entry under the same key in
        // arguments replaces the controller.
        if (arguments != null) {
            myBundle.putAll(arguments)
        }
    }
}
