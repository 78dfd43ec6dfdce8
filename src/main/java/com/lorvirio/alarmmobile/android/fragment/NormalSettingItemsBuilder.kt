/*
 * Assembles the ordered list of entries for the app settings screen. Each entry is a
 * FragmentSettingItem that pairs a title resource with the fragment it opens. Feature flags and
 * platform checks come from BuilderToggle, and permission checks come from
 * IMultiSystemAccessManager; both are constructor parameters with default implementations. Entries
 * are appended in a fixed sequence, so their order on screen follows the order of the checks in
 * buildSettingItems.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.fragment.ProtectingPrivacySettingsFragment
import com.lorvirio.alarmmobile.android.feature.appearancesettings.view.AppearanceSettingsFragment
import com.lorvirio.alarmmobile.android.feature.auth.permission.MobileWebServicesWritePermissionChecker
import com.lorvirio.alarmmobile.android.feature.nordevio.permission.MobileLocationPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragmentMvp
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.fragment.ShortcutsFragment
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment

/**
 * Builds the normal app settings items.
 * @param msaManager A [IMultiSystemAccessManager] used to check permissions.
 */
class NormalSettingItemsBuilder(
        private val msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
        private val builderToggle: BuilderToggle = BuilderToggleImpl()
) : SettingItemBuilder {

    /**
     * Builds a new list and new fragment instances on every call. With every check passing and
     * isADT false, it holds six entries: appearance, edit home screen, geo services, passcode and
     * biometrics, shortcuts, and in-app analytics. With dark mode, location permission, Nougat MR1
     * and analytics all false and isADT true, only the passcode entry remains.
     */
    override fun buildSettingItems(settingsFragment: AppSettingsFragment): ArrayList<SettingItem> {
        val items = ArrayList<SettingItem>()

        if (builderToggle.isDarkModeSettingEnabled) {
            // Inserting at index 0 while the list is still empty places the appearance entry
            // first.
            items.add(0, FragmentSettingItem(settingsFragment, R.string.settings_appearance, AppearanceSettingsFragment()))
        }

        // When isADT is true, the edit home screen entry is left out entirely. Otherwise it is
        // always added, and the bottom-nav flag chooses between NewEditDashboardFragment and
        // EditDashboardFragment.
        if (!builderToggle.isADT) {
            val editHomeScreenSettingsItem = FragmentSettingItem(settingsFragment, R.string.settings_edit_home_screen,
                    if (builderToggle.isBottomNavEnabled) NewEditDashboardFragment() else EditDashboardFragment())
            // Without web services write permission the entry stays in the list but is marked
            // non-clickable instead of being removed.
            if (!msaManager.hasSufficientPermissions(MobileWebServicesWritePermissionChecker())) {
                editHomeScreenSettingsItem.setIsClickable(false)
            }
            items.add(items.size, editHomeScreenSettingsItem)
        }

        if (msaManager.hasSufficientPermissions(MobileLocationPermissionsChecker())) {
            items.add(items.size, FragmentSettingItem(settingsFragment, R.string.menu_geo_services, LocationFragmentMvp()))
        }

        // The passcode entry is added unconditionally. Only its title changes, switching to the
        // passcode-and-biometrics string when the fragment's context can authenticate biometrics.
        val passcodeTitleResource = if (builderToggle.canAuthenticateBiometrics(settingsFragment.context)) R.string.menu_passcode_and_biometrics else R.string.menu_passcode
        items.add(items.size, FragmentSettingItem(settingsFragment, passcodeTitleResource, PasscodeSettingsFragment()))

        // The shortcuts entry depends only on the platform version flag that the toggle reports.
        if (builderToggle.isVersionAtLeastNougatMr1) {
            items.add(items.size, FragmentSettingItem(settingsFragment, R.string.settings_shortcuts, ShortcutsFragment()))
        }

        if (builderToggle.isFirebaseAnalyticsEnabled) {
            items.add(items.size, FragmentSettingItem(settingsFragment, R.string.in_app_analytics, ProtectingPrivacySettingsFragment()))
        }

        return items
    }
}
