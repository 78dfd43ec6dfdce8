/*
 * Builds the list of entries on the app settings screen, each an EditDashboardSettingItem that
 * pairs a string resource title with the fragment it opens. buildSettings creates a fresh list and
 * passes it through one helper per entry, so the screen order is the order of those calls. Most
 * helpers add their entry only when a SystemGroupStore permission check or a FeatureToggles flag
 * passes. The passcode and shortcuts entries are always added. Both collaborators are constructor
 * parameters with default implementations, so callers can supply other stores or toggles.
 */
package com.lorvirio.alarmmobile.android.fragment

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.devicecontrols.DeviceControlsPrefs
import app.permission8.LocationPermissionCheck
import app.permission6.MobileWebServicesRevokeCheck
import permissions3.UnifyDeviceNamesAllowed
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.analytics.protectingprivacy.ui.fragment.ProtectingPrivacySettingsFragment
import com.lorvirio.alarmmobile.android.feature.appearancesettings.view.AppearanceSettingsFragment
import com.lorvirio.alarmmobile.android.feature.auto.androidautosettings.ui.fragment.AndroidAutoSettingsFragment
import com.lorvirio.alarmmobile.android.feature.chatbot.ui.fragment.ChatbotSettingsFragment
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment.DeviceControlIntroFragment
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment.DeviceControlsSettingsDetailsFragment
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.fragment.DeviceControlsSettingsFragment
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.LocationFragment
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetPhoneDeviceNameResponse
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.fragment.ShortcutsFragment
import com.lorvirio.alarmmobile.android.feature.managedevices.ui.DeviceNameFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.chatbot.ChatbotPermission

import java.util.ArrayList

/**
 * Generates app settings list.
 */
class AppSettingsListBuilder(
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    private val builderToggle: FeatureToggles = DefaultFeatureToggles()
) : SettingsItemProvider {

    /**
     * Returns a new list on each call, and reordering the calls below reorders the screen. For
     * example, with the device name permission denied and the chatbot permission granted, the
     * chatbot entry comes first.
     */
    override fun buildSettings(settingsFragment: AppSettingsFragment): ArrayList<SettingItem> {
        val settings = ArrayList<SettingItem>()
        addDeviceNameSettings(settingsFragment, settings)
        addChatbotSettings(settingsFragment, settings)
        addAppearanceSettings(settingsFragment, settings)
        addEditHomeSettings(settingsFragment, settings)
        addLocationSettings(settingsFragment, settings)
        addPasscodeSettings(settingsFragment, settings)
        addShortcutsSettings(settingsFragment, settings)
        addPrivacySettings(settingsFragment, settings)
        addDeviceControlsSettings(settingsFragment, settings)
        addAutoAndroidSettings(settingsFragment, settings)
        return settings
    }

    private fun addDeviceNameSettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        if (msaManager.checkPermission(UnifyDeviceNamesAllowed())) {
            val item = EditDashboardSettingItem(
                    settingsFragment,
                    StringResources.menu_device_name_settings,
                    DeviceNameFragment()
            )
            // The category shows the phone's display name from a GetPhoneDeviceNameResponse the
            // fragment already has cached. If nothing is cached, the category is null.
            val response = settingsFragment.getCachedResponse(GetPhoneDeviceNameResponse::class.java)
            item.category = response?.getDisplayName()
            settings.add(item)
        }
    }

    private fun addPrivacySettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        // Gated only by the analytics toggle, with no store permission check.
        if (builderToggle.isAnalyticsEnabled()) {
            settings.add(
                    EditDashboardSettingItem(
                        settingsFragment,
                        StringResources.in_app_analytics,
                        ProtectingPrivacySettingsFragment()
                    )
            )
        }
    }

    private fun addAppearanceSettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        // Both toggles must be true. With the default toggles these are the dark mode setting and
        // running on Android 10 or later.
        if (builderToggle.isNotificationsEnabled() && builderToggle.isDeviceSupported()) {
            settings.add(
                EditDashboardSettingItem(
                    settingsFragment,
                    StringResources.settings_appearance,
                    AppearanceSettingsFragment()
                )
            )
        }
    }

    private fun addEditHomeSettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        // Added only when both the beta and location toggles are false. The default beta toggle is
        // always false, so with the defaults only the dark theme state decides.
        if (!builderToggle.isBetaFeatureOn() && !builderToggle.isLocationOn()) {
            val item = EditDashboardSettingItem(
                    settingsFragment,
                    StringResources.settings_edit_home_screen,
                    EditDashboardFragment()
            )
            // Failing this check keeps the entry in the list but disabled, instead of leaving it
            // out.
            if (!msaManager.checkPermission(MobileWebServicesRevokeCheck())) {
                item.setEnabled(false)
            }
            settings.add(item)
        }
    }

    private fun addPasscodeSettings(
        settingsFragment: AppSettingsFragment,
        settings: ArrayList<SettingItem>
    ) {
        // Always added; only the title varies. The biometrics wording is used when isDeviceSecured
        // returns true for the fragment's context, which may be null and is passed on as is.
        settings.add(
            EditDashboardSettingItem(
                settingsFragment,
                if (builderToggle.isDeviceSecured(settingsFragment.context)) {
                    StringResources.menu_passcode_and_biometrics
                } else {
                    StringResources.menu_passcode
                },
                PasscodeSettingsFragment()
            )
        )
    }

    private fun addLocationSettings(
        settingsFragment: AppSettingsFragment,
        settings: ArrayList<SettingItem>
    ) {
        // Added only when the location permission check passes.
        if (msaManager.checkPermission(LocationPermissionCheck())) {
            settings.add(
                EditDashboardSettingItem(
                    settingsFragment,
                    StringResources.menu_geo_services,
                    LocationFragment()
                )
            )
        }
    }

    private fun addShortcutsSettings(
        settingsFragment: AppSettingsFragment,
        settings: ArrayList<SettingItem>
    ) {
        settings.add(
            EditDashboardSettingItem(
                settingsFragment,
                StringResources.settings_shortcuts,
                ShortcutsFragment()
            )
        )
    }

    private fun addDeviceControlsSettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        // The default toggle always returns true, so with the defaults this entry is always built.
        if (builderToggle.isAlwaysOn()) {
            val customerId = msaManager.getDefaultCustomerId()
            // prefs is null when the fragment has no context, and then the intro branch is
            // skipped.
            val prefs = settingsFragment.context?.let { DeviceControlsPrefs(it, customerId, false) }
            // Picks the target fragment in order. It uses the intro until the intro has been shown
            // for the default customer. After that it uses the multi-system list when more than
            // one system info exists, and otherwise the details for the single system.
            val fragment: AlarmMvpFragment<*, *, *> = if (prefs != null && !prefs.isIntroShown(customerId)) {
                DeviceControlIntroFragment.create()
            } else if ((msaManager.getSystemInfos()?.size ?: 0) > 1) {
                DeviceControlsSettingsFragment.create()
            } else {
                // Reached when getSystemInfos() is null or has at most one entry; for example,
                // null counts as size 0. getSystemInfo() must then be non-null, or the !! throws a
                // NullPointerException.
                DeviceControlsSettingsDetailsFragment.create(msaManager.getSystemInfo()!!)
            }
            settings.add(
                    EditDashboardSettingItem(
                        settingsFragment, StringResources.device_controls,
                            fragment
                    )
            )
        }
    }

    private fun addChatbotSettings(settingsFragment: AppSettingsFragment, settings: ArrayList<SettingItem>) {
        // Added only when the chatbot permission check passes.
        if (msaManager.checkPermission(ChatbotPermission())) {
            settings.add(
                    EditDashboardSettingItem(
                        settingsFragment,
                        StringResources.chatbot_title,
                        ChatbotSettingsFragment()
                    )
            )
        }
    }

    private fun addAutoAndroidSettings(
        settingsFragment: AppSettingsFragment,
        settings: ArrayList<SettingItem>
    ) {
        // The Android Auto entry is gated by isBiometricAvailable, which the default toggles map
        // to LoginStatusChecker.needsLogin().
        if (builderToggle.isBiometricAvailable()) {
            settings.add(
                EditDashboardSettingItem(
                    settingsFragment,
                    StringResources.android_auto_settings_title,
                    AndroidAutoSettingsFragment.newInstance()
                )
            )
        }
    }
}
