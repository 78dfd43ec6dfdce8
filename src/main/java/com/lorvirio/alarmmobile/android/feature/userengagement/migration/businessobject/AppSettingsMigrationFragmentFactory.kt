/*
 * Maps a migration page to a new fragment and puts the flow controller, under the key
 * APP_SETTINGS_MIGRATION_FLOW_CONTROLLER, plus any caller arguments into that fragment's arguments
 * bundle. A null page or NOT_SET gives null. A fragment that already has an arguments bundle is
 * filled in place. Otherwise a new Bundle is created and assigned.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationLocationServicesFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationProtectingPrivacyFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationPushNotificationsFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationRemoveDeviceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationSelectDeviceFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationStartPageFragment
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.fragment.AppSettingsMigrationSummaryPageFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

/**
 * Creates the fragment for a migration page and attaches the flow controller
 * and any extra arguments to its arguments bundle.
 */

object AppSettingsMigrationFragmentFactory {
    /**
     * The returned fragment is the same instance built by the when, already carrying its
     * arguments; callers need no further setup before showing it.
     */
    fun getFragment(
        asmpe: AppSettingMigrationPageEnum?,
        appSettingsMigrationFlowController: AppSettingsMigrationFlowController,
        arguments: Bundle?
    ): AlarmFragment? {
        // The else branch covers both a null page and NOT_SET, so those return null without
        // touching any bundle.
        var fragment: AlarmMvpFragment<*, *, *>? = when (asmpe) {
            AppSettingMigrationPageEnum.MIGRATION_START_PAGE -> AppSettingsMigrationStartPageFragment()
            AppSettingMigrationPageEnum.MIGRATION_SELECT_DEVICE_PAGE -> AppSettingsMigrationSelectDeviceFragment()
            AppSettingMigrationPageEnum.PUSH_NOTIFICATION_PAGE -> AppSettingsMigrationPushNotificationsFragment()
            AppSettingMigrationPageEnum.GEO_DEVICE_PERMISSION_PAGE -> AppSettingsMigrationLocationServicesFragment()
            AppSettingMigrationPageEnum.PROTECTING_PRIVACY_PAGE -> AppSettingsMigrationProtectingPrivacyFragment()
            AppSettingMigrationPageEnum.MIGRATION_REMOVE_DEVICE_PAGE -> AppSettingsMigrationRemoveDeviceFragment()
            AppSettingMigrationPageEnum.SUMMARY_PAGE -> AppSettingsMigrationSummaryPageFragment()
            else -> null
        }


        /**
         * This lambda function is passed some bundle and sets the AppSettingsMigrationFlowController
         * to the param, then copies in the extra arguments.
         * */
        val applyArguments: (Bundle) -> Unit = { bundle ->
            bundle.putParcelable("APP_SETTINGS_MIGRATION_FLOW_CONTROLLER", appSettingsMigrationFlowController)
            arguments?.let {
                // putAll runs after putParcelable, so caller arguments win on key clashes: an
                // entry named APP_SETTINGS_MIGRATION_FLOW_CONTROLLER in arguments would replace
                // the controller.
                bundle.putAll(arguments)
            }
        }

        // Reusing a bundle set by the fragment's constructor keeps its existing entries; the early
        // return stops a second bundle from replacing it.
        fragment?.arguments?.let { existingArgs ->
            applyArguments(existingArgs)
            return fragment
        }

        // Reached only when the fragment is null or has no arguments yet; a null fragment skips
        // this block and is returned as null.
        fragment?.let { frag ->
            Bundle().apply {
                applyArguments(this)
                frag.arguments = this
            }
        }

        return fragment
    }
}
