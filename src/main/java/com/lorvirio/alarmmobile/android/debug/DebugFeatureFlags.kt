/*
 * Holds debug switches in memory and writes every property change into a private SharedPreferences
 * file, so values survive restarts. When the object is first accessed, the init block loads each
 * stored value back through the same setters, which also writes each value to the file again. The
 * item-building functions wrap these properties in read and write lambdas, so a change made
 * through an item goes through the setters and is saved. Extra toggles come from the DebugFeature
 * enum and share the same preferences adapter. isValidAddress checks whether a string, after the
 * scheme is stripped, is a numeric IP address.
 */
package com.lorvirio.alarmmobile.android.debug

import android.content.Context
import android.net.InetAddresses
import android.util.Patterns

import com.lorvirio.alarmmobile.android.AlarmMobileSettings
import com.lorvirio.alarmmobile.android.AppInstanceHolder
import com.lorvirio.alarmmobile.android.activity.BaseActivity
import com.lorvirio.alarmmobile.android.debug.button.DebugFeatureButtonItem
import com.lorvirio.alarmmobile.android.debug.dropdown.DebugFeatureDropDownItem
import com.lorvirio.alarmmobile.android.debug.dropdown.buildRealTimeUpdatesDropDown
import com.lorvirio.alarmmobile.android.debug.radiobutton.DebugFeatureRadioItem
import com.lorvirio.alarmmobile.android.debug.toggle.DebugFeatureToggleItem
import com.lorvirio.alarmmobile.android.debug.toggle.SharedPrefsDebugFeatureToggleItem
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.util.StringUtils
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import com.lorvirio.alarmmobile.android.feature.developerscreen.debug.CrashlyticsException

/**
 * The Debug Feature Flag registry.
 */
object DebugFeatureFlags {

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this adapter must
     * stay above every property and the init block, which all use it. Every property and every
     * DebugFeature toggle shares this one adapter and file.
     */
    private val preferencesAdapter = BasePreferencesAdapter(AppInstanceHolder().appInstance.context.getSharedPreferences("DEBUG_SHARED_PREFERENCES", Context.MODE_PRIVATE))

    @JvmStatic
    var selectedEndpoint: String = ""
        set(value) {
            field = value
            // The field is updated first and the preference second; because init also assigns
            // through these setters, loading writes each value straight back unchanged.
            preferencesAdapter.putString("SELECTED_ENDPOINT", value)
        }

    @JvmStatic
    var useConcurrentRequests: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("USE_CONCURRENT_REQUESTS", value)
        }

    @JvmStatic
    var useRealTimeUpdates: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("USE_REAL_TIME_UPDATES", value)
        }

    @JvmStatic
    var useRaldeTo: Boolean = false
        set(value) {
            field = value
            // The stored key, not the property name, is what persists: renaming the property keeps
            // saved values, but changing this string makes existing installs fall back to the init
            // default.
            preferencesAdapter.putBoolean("USE_SMART_ARMING", value)
        }

    @JvmStatic
    var useLordaNix: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("USE_SEASONAL_OVERLAY", value)
        }

    @JvmStatic
    var shouldSupportDoorbellsInVideoCard: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("SUPPORT_DOORBELLS_IN_VIDEO_CARD", value)
        }

    @JvmStatic
    var isMultiVideoEnabled = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("MULTI_VIDEO", value)
        }

    @JvmStatic
    var isSvrToSdCardMigrationEnabled = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("MIGRATE_SVR_TO_SD_CARD", value)
        }

    @JvmStatic
    var showLoginWithSsoOption: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("SHOW_LOGIN_WITH_SSO_OPTION", value)
        }

    @JvmStatic
    var useAlarmMode: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("USE_ALARM_MODE", value)
        }

    @JvmStatic
    var useCustomOtaRetryTimer: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("USE_CUSTOM_OTA_RETRY_TIMER", value)
        }

    @JvmStatic
    var customOtaRetryTimerTime: Int = -1
        set(value) {
            field = value
            preferencesAdapter.putInt("CUSTOM_OTA_RETRY_TIMER_TIME", value)
        }

    /**
     * `true` if the time is set in days.
     */
    @JvmStatic
    var isCustomOtaTimerTimeDays: Boolean = true
        set(value) {
            field = value
            preferencesAdapter.putBoolean("IS_CUSTOM_OTA_TIMER_TIME_DAYS", value)
        }

    @JvmStatic
    var isButterflyMXV2IntegrationEnabled: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("ELNOREL_V2_INTEGRATION", value)
        }

    @JvmStatic
    var isGallaRixEnabled: Boolean = false
        set(value) {
            field = value
            preferencesAdapter.putBoolean("POST_ALARM_ANALYTICS", value)
        }

    /**
     * Two defaults here differ from the initializers above: useRealTimeUpdates falls back to true
     * and customOtaRetryTimerTime to 7. On a fresh install, the first access therefore writes
     * these defaults into the file.
     */
    init {
        selectedEndpoint = preferencesAdapter.getString("SELECTED_ENDPOINT", "")
        useConcurrentRequests = preferencesAdapter.getBoolean("USE_CONCURRENT_REQUESTS", false)
        useRealTimeUpdates = preferencesAdapter.getBoolean("USE_REAL_TIME_UPDATES", true)
        useRaldeTo = preferencesAdapter.getBoolean("USE_SMART_ARMING", false)
        useLordaNix = preferencesAdapter.getBoolean("USE_SEASONAL_OVERLAY", false)
        shouldSupportDoorbellsInVideoCard = preferencesAdapter.getBoolean("SUPPORT_DOORBELLS_IN_VIDEO_CARD", false)
        isMultiVideoEnabled = preferencesAdapter.getBoolean("MULTI_VIDEO", false)
        isSvrToSdCardMigrationEnabled = preferencesAdapter.getBoolean("MIGRATE_SVR_TO_SD_CARD", false)
        showLoginWithSsoOption = preferencesAdapter.getBoolean("SHOW_LOGIN_WITH_SSO_OPTION", false)
        useAlarmMode = preferencesAdapter.getBoolean("USE_ALARM_MODE", false)
        useCustomOtaRetryTimer = preferencesAdapter.getBoolean("USE_CUSTOM_OTA_RETRY_TIMER", false)
        customOtaRetryTimerTime = preferencesAdapter.getInt("CUSTOM_OTA_RETRY_TIMER_TIME", 7)
        isCustomOtaTimerTimeDays = preferencesAdapter.getBoolean("IS_CUSTOM_OTA_TIMER_TIME_DAYS", true)
        isButterflyMXV2IntegrationEnabled = preferencesAdapter.getBoolean("ELNOREL_V2_INTEGRATION", false)
        isGallaRixEnabled = preferencesAdapter.getBoolean("POST_ALARM_ANALYTICS", false)
    }

    /**
     * Each call builds new item objects. The nine fixed toggles are added in the list's order,
     * followed by DebugFeature entries that pass shouldBeIncluded, in enum order.
     */
    fun getFeatureToggleItems(): List<DebugFeatureToggleItem> {
        val lordaNixToggle = DebugFeatureToggleItem(
                featureName = "Show seasonal overlay",
                false,
                readFunc = { useLordaNix },
                writeFunc = { useLordaNix = it }
        )

        val doorbellsInVideoCardToggle = DebugFeatureToggleItem(
                featureName = "Should Support Doorbells in Video Card",
                false,
                readFunc = { shouldSupportDoorbellsInVideoCard },
                writeFunc = { shouldSupportDoorbellsInVideoCard = it }
        )

        val svrToSdCardScreenMergeFeature = DebugFeatureToggleItem(
                featureName = "Svr Sd Card Screen Merge",
                false,
                readFunc = { isSvrToSdCardMigrationEnabled },
                writeFunc = { isSvrToSdCardMigrationEnabled = it }
        )

        val showRaldeToToggleItem = DebugFeatureToggleItem(
                featureName = "Show Smart Arming",
                true,
                readFunc = { useRaldeTo },
                writeFunc = { useRaldeTo = it }
        )

        val isMultiVideoEnabledItem = buildMultiVideoToggleItem()
        val showLoginWithSsoOptionToggle = DebugFeatureToggleItem(
                featureName = "Show Login with SSO option",
                true,
                readFunc = { showLoginWithSsoOption },
                writeFunc = { showLoginWithSsoOption = it }
        )

        val showAlarmModeUI = DebugFeatureToggleItem(
                featureName = "Enable Alarm Mode UI",
                true,
                readFunc = { useAlarmMode },
                writeFunc = { useAlarmMode = it }
        )

        val enableButterflyMXV2Integration = buildButterflyMXV2Toggle()

        val shouldEnableGallaRix = DebugFeatureToggleItem(
                featureName = "Show Post Alarm Analytics",
                false,
                readFunc = { isGallaRixEnabled },
                writeFunc = { isGallaRixEnabled = it }
        )

        // An ArrayList is used so the enum-based toggles can be appended after the fixed ones.
        val toggleItems: ArrayList<DebugFeatureToggleItem> = arrayListOf(
                showRaldeToToggleItem,
                doorbellsInVideoCardToggle,
                lordaNixToggle,
                isMultiVideoEnabledItem,
                showLoginWithSsoOptionToggle,
                svrToSdCardScreenMergeFeature,
                showAlarmModeUI,
                enableButterflyMXV2Integration,
                shouldEnableGallaRix)

        // These toggles keep their state in the preferences through the adapter, not in a property
        // of this object, so isFeatureEnabled is the way to read them elsewhere.
        for (debugFeature in DebugFeature.values()) {
            if (debugFeature.shouldBeIncluded()) {
                toggleItems.add(SharedPrefsDebugFeatureToggleItem(debugFeature, preferencesAdapter))
            }
        }

        return toggleItems
    }

    /**
     * Unlike the toggles built inline, this item and the ElnoRel one pass an explicit no-op
     * back-press handler.
     */
    private fun buildMultiVideoToggleItem(): DebugFeatureToggleItem = DebugFeatureToggleItem(
            featureName = "Enable Multi-Video",
            false,
            readFunc = { isMultiVideoEnabled },
            writeFunc = { isMultiVideoEnabled = it },
            onBackPressedFunc = {
                // no op
            }
    )

    private fun buildButterflyMXV2Toggle(): DebugFeatureToggleItem = DebugFeatureToggleItem(
            featureName = "Enable ElnoRel V2 Integration",
            false,
            readFunc = { isButterflyMXV2IntegrationEnabled },
            writeFunc = { isButterflyMXV2IntegrationEnabled = it },
            onBackPressedFunc = {
                // no op
            }
    )

    fun getFeatureButtonItems(): List<DebugFeatureButtonItem> {
        // The exception is not caught here, so it leaves the click callback and ends the app as an
        // uncaught exception unless a caller catches it.
        val crashlyticsFeature = DebugFeatureButtonItem(
                featureName = "Crashlytics",
                buttonName = "Test Crash",
                onClick = {
                    throw CrashlyticsException()
                }
        )

        return arrayListOf(
                crashlyticsFeature
        )
    }

    /**
     * The enum entry's toString is the preference key. If nothing is stored, the entry's
     * defaultValue is returned; for example, a never-toggled entry with defaultValue true reads as
     * true.
     */
    fun isFeatureEnabled(debugFeature: DebugFeature) : Boolean {
        return preferencesAdapter.getBoolean(debugFeature.toString(), debugFeature.defaultValue)
    }

    /**
     * The status text is computed each time the lambda runs, so it reflects later writes to
     * useRealTimeUpdates rather than the value at build time.
     */
    fun getFeatureDropDownItems(): List<DebugFeatureDropDownItem> {
        return mutableListOf(
                DebugFeatureDropDownItem(
                        featureName = "Real-Time Updates",
                        getStatusTextFunc = { if (useRealTimeUpdates) "Enabled" else "Disabled" },
                        buildDropDownContents = buildRealTimeUpdatesDropDown
                )
        )
    }

    fun getFeatureRadioItems(): List<DebugFeatureRadioItem> {
        return listOf(buildChangeEnvironmentFeature())
    }

    /**
     * showDialog requires a non-null context that is both a BaseActivity and a DialogListener;
     * otherwise the casts throw.
     */
    private fun buildChangeEnvironmentFeature(): DebugFeatureRadioItem {
        // Asks the user for a custom endpoint; 993 is the dialog's request code.
        fun showDialog(context: Context?) {
            (context as BaseActivity).showFragmentDialog(
                    AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(context as DialogListener, 993)
                            .message("Note: You must specify the scheme yourself, e.g. \"http://\" or \"https://\"")
                            .setInputPrefill("https://")
                            .build()
            )
        }

        // The option names are copied once, when the item is built, in the map's iteration order;
        // later changes to endpointsMap do not appear in this item.
        val options = AlarmMobileSettings.endpointsMap.keys.toList()

        // A custom URL entered through the dialog is stored as-is. Because it is not a key, indexOf
        // returns -1 and no option shows as selected; the same happens for the empty default.
        // Choosing "Custom" asks for the URL instead of storing the name.
        return DebugFeatureRadioItem(
                featureName = "Environment",
                requiresClearSession = true,
                selectedPositionNotFound = { -1 },
                showSecondaryText = { false },
                readFunc = { selectedEndpoint },
                readOptionsFunc = { options },
                writeFunc = { value, context -> if (value == "Custom") showDialog(context) else selectedEndpoint = value },
                onBackPressedFunc = { app -> app.onEnvironmentChanged() }
        )
    }

    fun isValidAddress(address: String): Boolean {
        // The stripped value shadows the parameter, so both checks below see the address without
        // its scheme.
        val address = StringUtils.stripHttpSchemeFromUrl(address)

        return if (BaseVersionUtils.isVersionAtLeast10()) {
            InetAddresses.isNumericAddress(address)
        } else {
            Patterns.IP_ADDRESS.matcher(address)
                    .matches()
        }
    }
}
