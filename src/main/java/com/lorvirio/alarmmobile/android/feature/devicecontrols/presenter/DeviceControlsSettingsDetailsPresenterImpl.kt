/*
 * Drives the device controls settings screen for a single system. The screen has two kinds of
 * switch: a master switch that adds the system to the stored set of enabled systems, capped at
 * five, and per-category switches for lock screen controls. The category rows are built only after
 * a widget items web response arrives. The list is cached with a loaded flag, so a view that
 * becomes ready later can still show it. The start and toggle handlers read the stored preferences
 * on every call, so the screen follows changes made elsewhere.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.analytics5.PendoAnalytics
import app.core2.AlarmAppContract
import app.devicecontrol.DeviceControlCategory
import app.devicecontrol.DeviceControlsSettingsSwitchRowItem
import app.devicecontrols.DeviceControlsPrefs
import app.torvavio.RequestClient
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.util2.AnalyticsEvents
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlsSettingsDetailsView
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import devicecontrols.DeviceControlsApi
import devicecontrols.DeviceControlsManager
import devicecontrols.WidgetDeviceInclusionData
import permissions6.Capability
import systems.SystemInfo

/**
 * By default the preferences object is built from the store's default customer id and the router's
 * enabled flag at construction time. Later reads and writes pass this system's customer id
 * explicitly.
 */
@StabilityInferred(parameters = 0)
class DeviceControlsSettingsDetailsPresenterImpl(
    application: AlarmAppContract,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val systemInfo: SystemInfo,
    private val deviceControlsPreferences: DeviceControlsPrefs = DeviceControlsPrefs(application.context, msaManager.getDefaultCustomerId(), application.router.isEnabled())
) : AlarmPresenterImpl<DeviceControlsSettingsDetailsView, DeviceControlsApi>(application, msaManager, requestProcessor), DeviceControlsSettingsDetailsPresenter {
    /**
     * Rows from the last widget items response; empty until one arrives and also when nothing
     * qualified.
     */
    private var deviceTypes: List<DeviceControlsSettingsSwitchRowItem> = emptyList()
    /**
     * Tells "no response yet" apart from "response with no qualifying rows", since both leave the
     * list empty.
     */
    private var loaded = false

    override fun showDeviceControls() {
        view?.showError()
    }

    override fun createComponent(): DeviceControlsManager {
        return DeviceControlsManager(mAlarmApplication, mRequestProcessor, this, mAlarmApplication.repository)
    }

    /**
     * Called by the category rows. It stores or removes one category under this system's customer
     * id and logs the new state under a shared event name.
     */
    override fun setDeviceEnabled(deviceType: DeviceControlCategory, enabled: Boolean) {
        if (enabled) {
            deviceControlsPreferences.addLockScreenControl(systemInfo.customerId, deviceType)
            logToggleEvent(deviceType, true, "Toggle Device Controls for Lock Screen")
        } else {
            deviceControlsPreferences.removeLockScreenControl(systemInfo.customerId, deviceType)
            logToggleEvent(deviceType, false, "Toggle Device Controls for Lock Screen")
        }
    }

    override fun refreshTogglePanel() {
        // The first flag is true only when at least one category row was built. The second
        // reflects the router's current enabled state.
        view?.updateAvailability(deviceTypes.isNotEmpty(), isLockScreenPrefEnabled())
    }

    override fun isDeviceEnabled(deviceType: DeviceControlCategory): Boolean {
        // A category counts as enabled only if it is in the lock screen set stored for this
        // system's customer id.
        return deviceControlsPreferences.getLockScreenControls(systemInfo.customerId).contains(deviceType)
    }

    override fun onReady2() {
        super.onReady2()
        // Covers a response that arrived before the view was ready, so the cached rows are shown
        // once the view can take them.
        if (loaded) {
            view?.showDeviceTypes(deviceTypes)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers inclusion data for this customer on the component. This is skipped when no
        // component exists yet.
        model?.addDeviceInclusion(systemInfo.customerId, WidgetDeviceInclusionData(msaManager, systemInfo.customerId))
    }

    override fun onStart() {
        super.onStart()
        // Branches are tried in order. Loaded with rows gives the security call; loaded without
        // rows gives the biometrics call; enabled but not yet loaded gives the empty view;
        // disabled with five systems already enabled gives loading. Disabled below the limit gives
        // none of these.
        if (isDeviceControlsEnabled() && loaded && deviceTypes.isNotEmpty()) {
            view?.setSecurityEnabled(isLockScreenPrefEnabled())
        }
        else if (isDeviceControlsEnabled() && loaded) {
            view?.setBiometricsEnabled(isLockScreenPrefEnabled())
        }
        else if (isDeviceControlsEnabled()) {
            view?.showEmptyView()
        }
        else if (!isDeviceControlsEnabled() && hasReachedFeatureLimit()) {
            view?.showLoading()
        }
        // Runs after any branch, so the unit setting always shows the current master switch state
        // and the unit description.
        view?.apply {
            updateUnitSetting(isDeviceControlsEnabled(), systemInfo.unitDescription)
        }
    }

    /**
     * Enabled turns off unconditionally, while turning on needs free room. For example, with five
     * other systems enabled, this system is neither added nor logged. The panel is refreshed in
     * every case.
     */
    override fun toggleDeviceControls() {
        if (isDeviceControlsEnabled()) {
            deviceControlsPreferences.removeSystem(systemInfo.customerId)
            logToggleEvent(null, false, "Toggle Device Controls")
        } else if (!hasReachedFeatureLimit()) {
            deviceControlsPreferences.addSystem(systemInfo.customerId)
            logToggleEvent(null, true, "Toggle Device Controls")
        }
        refreshTogglePanel()
    }

    /**
     * The base handling runs first. Only widget items responses rebuild the category rows; other
     * response types leave them untouched.
     */
    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle) {
        super.showWebServiceResult(response, extraData)
        if (response is GetWidgetItemsResponse) {
            buildDeviceTypes(response)
        }
    }

    private fun hasReachedFeatureLimit(): Boolean {
        // Counts every enabled system, including this one, so the limit is reached at five or
        // more.
        return deviceControlsPreferences.getEnabledSystems().size >= FEATURE_LIMIT
    }

    private fun isLockScreenPrefEnabled(): Boolean {
        // Reads the router flag live on each call instead of the value passed when the preferences
        // were built.
        return mAlarmApplication.router.isEnabled()
    }

    private fun isDeviceControlsEnabled(): Boolean {
        return deviceControlsPreferences.getEnabledSystems().contains(systemInfo.customerId)
    }

    private fun logToggleEvent(feature: DeviceControlCategory?, isEnabled: Boolean, event: String) {
        // A null category, as sent by the master switch, and any unlisted category both fall back
        // to the generic label.
        val label = when (feature) {
            DeviceControlCategory.LOCK -> "Locks"
            DeviceControlCategory.SCENE -> "Scenes"
            DeviceControlCategory.LIGHT -> "Lights"
            DeviceControlCategory.GARAGE_DOOR -> "Garage Doors"
            else -> "Device Controls"
        }

        PendoAnalytics.trackLocationEventWithParameters(
            label,
            "Device Controls Settings",
            event,
            hashMapOf(
                "Enabled" to AnalyticsEvents.booleanText(isEnabled)
            )
        )
    }

    /**
     * Adds at most one row per category, in the fixed order locks, scenes, lights, garage doors. A
     * category is included only when its response list is non-empty and the customer has the
     * matching capability. For example, lights present without the lights capability give no
     * lights row.
     */
    private fun buildDeviceTypes(response: GetWidgetItemsResponse) {
        val list = mutableListOf<DeviceControlsSettingsSwitchRowItem>()

        if (response.locks.isNotEmpty() && msaManager.hasPermission(systemInfo.customerId, Capability.LOCKS_IN_APP)) {
            list.add(
                DeviceControlsSettingsSwitchRowItem(
                    StringResources.menu_locks,
                    DrawableResources.icn_lock,
                    DeviceControlCategory.LOCK
                )
            )
        }
        if (response.actionSets.isNotEmpty() && msaManager.hasPermission(systemInfo.customerId, Capability.EXECUTE_ACTIONS)) {
            list.add(
                DeviceControlsSettingsSwitchRowItem(
                    StringResources.action_set_title,
                    DrawableResources.icn_scenes_alias,
                    DeviceControlCategory.SCENE
                )
            )
        }
        if (response.lights.isNotEmpty() && msaManager.hasPermission(systemInfo.customerId, Capability.LIGHTS_IN_APP)) {
            list.add(
                DeviceControlsSettingsSwitchRowItem(
                    StringResources.dialog_lights,
                    DrawableResources.icn_scenes_light,
                    DeviceControlCategory.LIGHT
                )
            )
        }
        if(response.jalnoLio.isNotEmpty() && msaManager.hasPermission(systemInfo.customerId, Capability.GARAGE_DOORS)) {
            list.add(
                DeviceControlsSettingsSwitchRowItem(
                    StringResources.menu_garage,
                    DrawableResources.icn_feature_garage,
                    DeviceControlCategory.GARAGE_DOOR
                )
            )
        }
        // The flag is set and the list replaced as a whole before the view is updated, so a later
        // ready call shows the same rows.
        loaded = true
        deviceTypes = list
        view?.showDeviceTypes(deviceTypes)
    }

    companion object {
        // Maximum number of systems that may have device controls enabled at once
        private const val FEATURE_LIMIT = 5
    }
}
