package com.lorvirio.alarmmobile.android.feature.auth.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.IntentCompat
import app.ambient.data.SystemGroupStoreDelegate
import app.events.model.LaunchAction
import app.intents.LaunchHelper
import app.intents.cancelNotificationAndCopyPayload
import app.intents.copyActionPayload
import app.intents.copyCheckInExtrasAndClear
import app.intents.copyCheckInIdAndClear
import app.intents.copyCorrelatedIds
import app.intents.copyDeviceAndCallGuid
import app.intents.copyDeviceId
import app.intents.copyEventExtras
import app.intents.copyFeatureNavigate
import app.intents.copyGridViewExtras
import app.intents.copySensorDate
import app.intents.copyTargetCustomerTimestamp
import app.intents.copyTroubleCondition
import app.permissions.gates.DoorbellCameraFeatureGate
import app.resources2.AlarmMobileSettings
import app.shortcuts.ShortcutStoreImpl
import accountsetup.AccountSetupRepositoryProvider
import com.lorvirio.alarmmobile.android.UserAccountChangeReceiver
import com.lorvirio.alarmmobile.android.activity.AlarmWebViewActivity
import com.lorvirio.alarmmobile.android.activity.VelnoDexActivity
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.DoorbellShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GarageDoorShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.GateShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.LockShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.SecurityShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.ThermostatShortcutDetails
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.VideoShortcutDetails
import com.lorvirio.alarmmobile.android.feature.login.helper.LoginHelperActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.domain.model.AccountSetupData
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.GalmeNiaActivity
import com.lorvirio.alarmmobile.android.feature.galmenia.ui.fragment.CredentialsFragment
import com.lorvirio.alarmmobile.android.feature.paneltablet.PanelTabletMainActivity

/**
 * Builder for constructing Intents in LoginActivity.
 *
 * Encapsulates the logic of creating Intents for various login scenarios,
 * including deep linking, customer access handling, and feature-specific routing.
 *
 * @param context The context for creating Intents
 * This class is NOT thread-safe: the mutable state (showWhatsNew, whatsNewDisabled, etc.) is not synchronized.
 */
internal class LoginIntentBuilder(private val context: Context) {

    // --- Configuration ---

    private var showWhatsNew: Boolean = false
    /**
     * These flags keep their values between build() calls until set again.
     */
    private var whatsNewDisabled: Boolean = false
    private var dashboardRequestWasMade: Boolean = false
    private var showTurnOnPushDialog: Boolean = false
    private var panelTabletApp: Boolean = false
    /**
     * Must be set before build() or createForgetPasswordIntent(); reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var latestIntent: Intent

    // --- Configuration Setters ---

    fun setShowWhatsNew(showWhatsNew: Boolean) = apply {
        this.showWhatsNew = showWhatsNew
    }

    fun setWhatsNewDisabled(isWhatsNewDisabled: Boolean) = apply {
        this.whatsNewDisabled = isWhatsNewDisabled
    }

    fun setDashboardRequestWasMade(dashboardRequestWasMade: Boolean) = apply {
        this.dashboardRequestWasMade = dashboardRequestWasMade
    }

    fun setShowTurnOnPushDialog(showTurnOnPushDialog: Boolean) = apply {
        this.showTurnOnPushDialog = showTurnOnPushDialog
    }

    fun setPanelTabletApp(isPanelTabletApp: Boolean) = apply {
        this.panelTabletApp = isPanelTabletApp
    }

    /**
     * Keeps the caller's Intent itself, so build() changes it: clearExtras and the
     * launched-from-history reset both write into this object.
     */
    fun setLatestIntent(intent: Intent) = apply {
        this.latestIntent = intent
    }

    /**
     * Step order matters because later writes replace earlier ones under the same key. Action code
     * 112 replaces the ACTIVITY_TO_LAUNCH copied in step 2, and the RVAN launch action replaces
     * step 2's EXTRA_CORRELATED_ID. clearExtras must stay last because every step reads
     * latestIntent.
     */
    fun build(): Intent {
        // Step 1: Create intent FIRST (while latestIntent is intact)
        val intent = createDefaultIntent()

        // Step 2: Copy common extras that do not require CUSTOMER validation
        copyCommonExtras(intent)

        // Step 3: Validate CUSTOMER ID
        applyCustomerExtras(intent)

        // Step 4: Copy action code extras
        val actionCode = latestIntent.getIntExtra("ACTION_CODE", -1)
        // actionCode is read once here. clearExtras later resets ACTION_CODE to -1, so a repeated
        // build() takes neither branch.
        copyLaunchExtras(intent, actionCode)
        copyActionCodeExtras(intent, actionCode)

        // Step 5: Copy activity to launch extras
        copyActivityExtras(intent, latestIntent.getIntExtra("ACTIVITY_TO_LAUNCH", -1))

        // Step 6: Copy launch action type extras
        copyDashboardExtras(intent, latestIntent.getIntExtra("LAUNCH_ACTION_TYPE", LaunchAction.NOT_SET.value))

        // Step 7: Copy bundle extras from latestIntent
        copyBundleExtras(intent)

        // Step 8: Copy remaining extras
        copyWebViewExtras(intent)

        clearExtras()

        return intent
    }

    /**
     * Creates the initial intent based on current activity state.
     */
    private fun createDefaultIntent(): Intent {
        val canStreamDoorbell = SystemGroupStoreDelegate().checkPermission(DoorbellCameraFeatureGate())
        return createMainIntent(showWhatsNew, dashboardRequestWasMade, canStreamDoorbell)
    }

    private fun createMainIntent(showWhatsNew: Boolean, dashboardRequestWasMade: Boolean, canStreamDoorbell: Boolean): Intent {
        val launchedFromHistory = isLaunchedFromHistory()

        // A launch from recents carries the extras of the original launch, so the stored launch
        // target is dropped here and the app does not reopen the old destination. This writes into
        // latestIntent, so step 2 then copies -1.
        if (launchedFromHistory) {
            latestIntent.putExtra("ACTIVITY_TO_LAUNCH", -1)
        }

        // Check customer accessibility before launching activities with customer-specific content
        val intentCustomerId = latestIntent.getIntExtra("CUSTOMER_ID", -1)

        // The doorbell stream opens directly only if all three checks pass: target 10, the
        // doorbell feature permission, and an accessible customer. Otherwise the main screen
        // opens. Later steps still add extras to whichever intent is returned.
        if (latestIntent.getIntExtra(
                "ACTIVITY_TO_LAUNCH",
                -1
            ) == 10 && canStreamDoorbell && SystemGroupStoreDelegate().isCustomerAccessible(
                intentCustomerId
            )
        ) {
            val devId = latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1)
            val velnoDexActivity = VelnoDexActivity.createIntent(context, dashboardRequestWasMade, devId, "Actionable Notification")
            // Records LoginActivity as the caller on the stream intent, using its canonical class
            // name.
            velnoDexActivity.putExtra("EXTRA_CALLING_ACTIVITY", LoginActivity::class.java.canonicalName)
            return velnoDexActivity
        }
        return if (panelTabletApp) {
            PanelTabletMainActivity.createIntent(
                context,
                shouldShowWhatsNew(showWhatsNew),
                showTurnOnPushDialog,
                dashboardRequestWasMade
            )
        } else {
            MainActivity.createIntent(
                context,
                shouldShowWhatsNew(showWhatsNew),
                showTurnOnPushDialog,
                dashboardRequestWasMade
            )
        }
    }

    private fun isLaunchedFromHistory(): Boolean {
        val flags = latestIntent.flags
        // The flag is tested by masking, so other flags set on the intent do not affect the
        // result.
        val launchedFromHistory = (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        return launchedFromHistory
    }

    private fun shouldShowWhatsNew(showWhatsNew: Boolean): Boolean {
        // whatsNewDisabled always wins, even if showWhatsNew is true.
        return showWhatsNew && !whatsNewDisabled
    }

    /**
     * Applies customer-specific logic and updates the intent accordingly.
     *
     * If the intent references a customer that is no longer accessible, this method
     * modifies the intent to launch the Favorites activity instead and removes the
     * shortcut the intent came from, if any. If the customer requires a switch,
     * marks the dashboard for refresh.
     *
     * @param resultIntent The intent being built (modified in-place)
     */
    fun applyCustomerExtras(resultIntent: Intent) {
        val intentCustomerId = latestIntent.getIntExtra("CUSTOMER_ID", -1)

        // -1 means no customer was given, and no access check runs. 0 and every positive id are
        // checked.
        if (intentCustomerId > -1) {
            val (accessible, needsCustomerChange, accessibleId) =
                SystemGroupStoreDelegate().getCustomerAccessState(intentCustomerId) ?: return

            // Replaces the ACTIVITY_TO_LAUNCH copied in step 2 with 8. This runs before step 4, so
            // an action code of 112 can still change it.
            if (!accessible) {
                // Don't have access to the customer given in this intent.
                resultIntent.putExtra(
                    "ACTIVITY_TO_LAUNCH",
                    8
                )

                val shortcutId =
                    latestIntent.getStringExtra("SHORTCUT_ID")
                if (shortcutId != null) {
                    // remove the shortcut for the resolved customer
                    val shortcutStore = ShortcutStoreImpl(context)
                    // The shortcut is removed under accessibleId, the customer the store resolved,
                    // not under the id the intent carried.
                    shortcutStore.removeShortcut(accessibleId, shortcutId)
                }
            } else {
                if (needsCustomerChange) {
                    // Overrides the DASHBOARD_REQUEST_WAS_MADE value that createIntent put on the
                    // main intent, so the dashboard is requested again for the changed customer.
                    resultIntent.putExtra(
                        "DASHBOARD_REQUEST_WAS_MADE",
                        false
                    )
                    resultIntent.putExtra(
                        "EXTRA_CUSTOMER_CHANGED",
                        true
                    )
                }
            }
        }
    }

    /**
     * Copies common extras that apply to all intent types.
     */
    fun copyCommonExtras(resultIntent: Intent) {
        resultIntent.putExtra(
            "ACTIVITY_TO_LAUNCH",
            latestIntent.getIntExtra("ACTIVITY_TO_LAUNCH", -1)
        ).putExtra(
            "LAUNCH_ACTION_TYPE",
            latestIntent.getIntExtra(
                "LAUNCH_ACTION_TYPE",
                LaunchAction.NOT_SET.value
            )
        )
        // A missing id becomes 0 here. For the RVAN dynamic action, copyDashboardExtras writes it
        // again with default -1, so a missing id ends up as 0 normally and -1 for that action.
        resultIntent.putExtra(
            "EXTRA_CORRELATED_ID",
            latestIntent.getLongExtra("EXTRA_CORRELATED_ID", 0)
        )

        // These are copied only when present, so an absent key stays absent on the result instead
        // of turning into 0 or null.
        if (latestIntent.hasExtra("EXTRA_UNIQUE_ID")) {
            resultIntent.putExtra(
                "EXTRA_UNIQUE_ID",
                latestIntent.getIntExtra("EXTRA_UNIQUE_ID", 0)
            )
        }
        if (latestIntent.hasExtra("EXTRA_TAG")) {
            resultIntent.putExtra(
                "EXTRA_TAG",
                latestIntent.getStringExtra("EXTRA_TAG")
            )
        }
    }

    /**
     * Copies activity-specific extras based on the activity to launch.
     */
    private fun copyActivityExtras(resultIntent: Intent, activityId: Int) {
        // An id with no branch copies nothing. Id 10 also matches the doorbell stream intent, so
        // grid view extras are added to it as well.
        when (activityId) {
            1 -> resultIntent.copyFeatureNavigate(latestIntent)
            4 -> resultIntent.copyTroubleCondition(latestIntent)
            27, 50, 52 -> resultIntent.copyDeviceId(latestIntent)
            39 -> resultIntent.copyDeviceAndCallGuid(latestIntent)
            // Besides copying extras, this takes the context to act on the notification, so
            // calling build() has that side effect.
            9 -> resultIntent.cancelNotificationAndCopyPayload(latestIntent, context)
            61 -> resultIntent.copyActionPayload(latestIntent)
            10, 17, 18 -> resultIntent.copyGridViewExtras(latestIntent)
            63 -> resultIntent.copyEventExtras(latestIntent)
            74 -> resultIntent.copyTargetCustomerTimestamp(latestIntent)
            85 -> resultIntent.copyCorrelatedIds(latestIntent)
            88 -> resultIntent.copySensorDate(latestIntent)
            89 -> resultIntent.copyCheckInExtrasAndClear(latestIntent)
            11 -> resultIntent.copyCheckInIdAndClear(latestIntent)
        }
    }

    /**
     * Copies action code extras based on the action being performed.
     */
    fun copyActionCodeExtras(resultIntent: Intent, actionCode: Int) {
        when (actionCode) {
            // Reads the target from latestIntent, not from the result, so an 8 set by
            // applyCustomerExtras does not change which shortcut details are attached. After a
            // history launch this sees -1 and attaches nothing.
            109 -> copyShortcutDetails(resultIntent, latestIntent.getIntExtra("ACTIVITY_TO_LAUNCH", -1))
        }
    }

    private fun copyShortcutDetails(resultIntent: Intent, launchLocation: Int) {
        // A launch location with no branch attaches no SHORTCUT_DETAILS.
        when (launchLocation) {
            10 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                DoorbellShortcutDetails(latestIntent)
            )
            15 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                ThermostatShortcutDetails(latestIntent)
            )

            7 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                LockShortcutDetails(latestIntent)
            )
            6 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                GarageDoorShortcutDetails(latestIntent)
            )
            3 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                VideoShortcutDetails(latestIntent)
            )
            2 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                SecurityShortcutDetails(latestIntent)
            )
            41 -> resultIntent.putExtra(
                "SHORTCUT_DETAILS",
                GateShortcutDetails(latestIntent)
            )
        }
    }

    /**
     * Copies the extras needed by the given launch action type.
     */
    fun copyDashboardExtras(resultIntent: Intent, launchActionType: Int) {
        // Any missing value defaults to -1, and the story GUID to null. The correlated id written
        // here replaces the one step 2 wrote with default 0.
        if (launchActionType == LaunchAction.LAUNCH_RVAN_DYNAMIC_ACTION.value) {
            resultIntent.putExtra(
                "EXTRA_CORRELATED_ID",
                latestIntent.getLongExtra("EXTRA_CORRELATED_ID", -1)
            )
            resultIntent.putExtra(
                "EXTRA_DEVICE_TYPE_ID",
                latestIntent.getIntExtra("EXTRA_DEVICE_TYPE_ID", -1)
            )
            resultIntent.putExtra(
                "EXTRA_DEVICE_ID",
                latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1)
            )
            resultIntent.putExtra(
                "EXTRA_EVENT_TYPE_ID",
                latestIntent.getIntExtra("EXTRA_EVENT_TYPE_ID", -1)
            )
            resultIntent.putExtra(
                "EXTRA_STORY_GUID",
                latestIntent.getStringExtra("EXTRA_STORY_GUID")
            )
        }

        // Both live video variants need only the device id. -1 means none was given.
        if (launchActionType == LaunchAction.LAUNCH_LIVE_VIDEO_WITH_SOUND.value ||
            launchActionType == LaunchAction.LAUNCH_LIVE_VIDEO_MUTED.value
        ) {
            resultIntent.putExtra(
                "EXTRA_DEVICE_ID",
                latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1)
            )
        }
    }

    /**
     * Copies launch-related extras from the deep link intent.
     */
    fun copyLaunchExtras(resultIntent: Intent, actionCode: Int) {
        // Replaces the ACTIVITY_TO_LAUNCH copied from latestIntent in step 2.
        if (actionCode == 112) {
            resultIntent.putExtra(
                "ACTIVITY_TO_LAUNCH",
                87
            )
        }

        if (actionCode == 108) {
            resultIntent.putExtra(
                "ACTIVITY_TO_LAUNCH",
                latestIntent.getIntExtra("ACTIVITY_TO_LAUNCH", -1)
            )
            resultIntent.putExtra(
                "EXTRA_CUSTOMER_TOKEN",
                latestIntent.getStringExtra("EXTRA_CUSTOMER_TOKEN")
            )
            resultIntent.putExtra(
                "EXTRA_VIDEO_CLIP_ID",
                latestIntent.getLongExtra("EXTRA_VIDEO_CLIP_ID", -1)
            )
            resultIntent.putExtra(
                "CAMERA_MODEL",
                latestIntent.getStringExtra("CAMERA_MODEL")
            )
            resultIntent.putExtra(
                "EXTRA_SHOW_SYSTEM_CHANGE_DIALOG",
                latestIntent.getBooleanExtra("EXTRA_SHOW_SYSTEM_CHANGE_DIALOG", false)
            )
            resultIntent.putExtra(
                "EXTRA_DATA",
                latestIntent.getBundleExtra("EXTRA_DATA")
            )

            // These keys are blanked in latestIntent right after copying, because clearExtras
            // resets none of them except EXTRA_DATA. Without this, a second build() on the same
            // intent would apply them again.
            latestIntent.putExtra(
                "ACTIVITY_TO_LAUNCH",
                ""
            )
            latestIntent.putExtra(
                "EXTRA_CUSTOMER_TOKEN",
                ""
            )
            latestIntent.putExtra(
                "EXTRA_VIDEO_CLIP_ID",
                -1
            )
            latestIntent.putExtra(
                "CAMERA_MODEL",
                ""
            )
            latestIntent.putExtra(
                "EXTRA_SHOW_SYSTEM_CHANGE_DIALOG",
                false
            )
            latestIntent.putExtra(
                "EXTRA_DATA",
                Bundle()
            )
        }
    }

    /**
     * Copies WebView-related extras.
     */
    fun copyWebViewExtras(resultIntent: Intent) {
        // Every key is written even when absent, so the result then holds a null entry (or -1 for
        // EXTRA_SCENE_ID), and hasExtra returns true for it.
        resultIntent.putExtra(
            "EXTRA_APP_LINK_CUSTOMER_PAGE_ENUM",
            latestIntent.getStringExtra("EXTRA_APP_LINK_CUSTOMER_PAGE_ENUM")
        )
        resultIntent.putExtra(
            "verificationCode",
            latestIntent.getStringExtra("verificationCode")
        )
        resultIntent.putExtra(
            "Device",
            latestIntent.getStringExtra("Device")
        )
        resultIntent.putExtra(
            "Model",
            latestIntent.getStringExtra("Model")
        )
        resultIntent.putExtra(
            "EXTRA_RAW_QUERY_PARAMS",
            latestIntent.getStringExtra("EXTRA_RAW_QUERY_PARAMS")
        )
        resultIntent.putExtra(
            "EXTRA_WIZARD_URL",
            latestIntent.getStringExtra("EXTRA_WIZARD_URL")
        )
        resultIntent.putExtra(
            "EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW",
            latestIntent.getStringExtra("EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW")
        )
        resultIntent.putExtra(
            "EXTRA_SCENE_ID",
            latestIntent.getLongExtra("EXTRA_SCENE_ID", -1)
        )
        // IntentCompat covers the typed lookup on every API level. A missing value, or one that is
        // not a Uri, gives null.
        resultIntent.putExtra(
            "EXTERNAL_FILE_URI",
            IntentCompat.getParcelableExtra(latestIntent, "EXTERNAL_FILE_URI", Uri::class.java)
        )
        resultIntent.putExtra(
            "mktsrc",
            latestIntent.getStringExtra("mktsrc")
        )
    }

    /**
     * Copies bundle extras from the latest intent to the result intent.
     */
    fun copyBundleExtras(resultIntent: Intent) {
        resultIntent.putExtra(
            "EXTRA_DATA",
            latestIntent.getBundleExtra("EXTRA_DATA")
        )
    }

    // --- Special Intent Creation Methods ---

    /**
     * Creates the broadcast intent announcing that the user logged in.
     */
    fun createLoggedInBroadcastIntent(): Intent {
        val broadcast = Intent(context, UserAccountChangeReceiver::class.java)
        broadcast.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        broadcast.action = "com.lorvirio.alarmmobile.android.LOGGED_IN"
        return broadcast
    }

    /**
     * Creates an intent for launching account setup.
     *
     * @param accountSetupUrl The account setup URL
     * @param tellaDorToken The token used for seamless login
     * @param hasAcceptedLegalAgreements `true` if the legal agreements were already accepted
     */
    fun createAccountSetupIntent(
        accountSetupUrl: String?,
        tellaDorToken: String?,
        hasAcceptedLegalAgreements: Boolean
    ): Intent =
        AlarmWebViewActivity.createIntentWithLoginOptions(
            context,
            LaunchHelper.buildPreviewUri(accountSetupUrl),
            false,
            true,
            tellaDorToken,
            false,
            false,
            true,
            !hasAcceptedLegalAgreements,
            false
        )

    /**
     * Creates an intent for launching the account WebView.
     */
    fun createAccountWebViewIntent(): Intent {
        return AlarmWebViewActivity.createIntentWithExtras(
            context,
            Uri.parse(AlarmMobileSettings.getClassPathUrl()),
            false,
            false
        )
    }

    /**
     * Creates an intent for the forgot password flow.
     *
     * @param forgetPasswordUrl The forgot password URL
     */
    fun createForgetPasswordIntent(forgetPasswordUrl: String): Intent =
        AlarmWebViewActivity.createIntentWithExtras(
            context, Uri.parse(forgetPasswordUrl),
            false,
            false
        ).apply {
            // Copies all of latestIntent's extras. The two puts after it come later, so they win
            // if latestIntent already carries those keys.
            putExtras(latestIntent)
            putExtra("EXTRA_STARTED_WITH_PREVIOUS_INTENT", true)
            putExtra("EXTRA_CLOSE_WHEN_LAL_TOKEN", true)
        }

    /**
     * Creates an intent that launches the Fallback WebView.
     */
    fun createFallbackWebViewIntent(): Intent =
        AlarmWebViewActivity.createIntentWithLoginOptions(
            context,
            Uri.parse(AlarmMobileSettings.getForgotLoginUrl()),
            false,
            false,
            null,
            true,
            false,
            false,
            true,
            false
        )

    /**
     * Creates an intent for the login helper activity.
     *
     * @param strategy The login helper strategy to use
     */
    fun createLoginHelperIntent(strategy: Int): Intent {
        return Intent(context, LoginHelperActivity::class.java)
            .putExtra("LOGIN_HELPER_STRATEGY", strategy)
    }

    /**
     * Creates an intent for GalmeNiaActivity.
     *
     * When galmeNiaToken is not null, CredentialsFragment is opened from
     * [CredentialsFragment.OpenedFrom.DEEPLINK] and the stored account setup data is cleared
     * and, if given, replaced by accountSetupData.
     *
     * When galmeNiaToken is null, opens CredentialsFragment from [CredentialsFragment.OpenedFrom.LOGOUT_FROM_APP].
     *
     * @param galmeNiaToken The mobile credentials request token, if any
     * @param accountSetupData [AccountSetupData] to store, if any
     */
    fun createGalmeNiaIntent(
        galmeNiaToken: String?,
        accountSetupData: AccountSetupData?
    ): Intent {
        // CLEAR_TOP with SINGLE_TOP reuses a GalmeNiaActivity already in the task, which
        // receives the extras through onNewIntent, instead of stacking a second copy.
        return Intent(context, GalmeNiaActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )

            if (galmeNiaToken != null) {
                putExtra(
                    "CREDENTIALS_REQUEST_TOKEN_KEY",
                    galmeNiaToken
                )
                putExtra(
                    "CREDENTIALS_OPENED_FROM_KEY",
                    CredentialsFragment.OpenedFrom.DEEPLINK
                )

                // Reset any stored account setup data
                val repository = AccountSetupRepositoryProvider(context).repository
                // The stored data is cleared and replaced as soon as the intent is built, not when
                // it is started. A null accountSetupData leaves the store empty rather than
                // keeping old data.
                repository.clearAccountSetupData()

                // Store the given account setup data, if any
                accountSetupData?.run {
                    repository.setAccountSetupData(this)
                }
            } else {
                putExtra(
                    "CREDENTIALS_OPENED_FROM_KEY",
                    CredentialsFragment.OpenedFrom.LOGOUT_FROM_APP
                )
            }
        }
    }

    /**
     * Creates an intent that opens the given URL in a WebView.
     *
     * @param url The URL of which page to load
     */
    fun createExternalWebViewIntent(url: String): Intent =
        AlarmWebViewActivity.createIntent(
            context,
            Uri.parse(url),
            true
        )

    /**
     * Leaves the "no launch" values in latestIntent (-1, NOT_SET, empty strings, empty Bundle), so
     * processing the same intent again adds no destination and skips the customer check.
     */
    fun clearExtras() {
        // Reset the launch extras of the latest intent so they are not applied again.
        latestIntent.putExtra(
            "LAUNCH_ACTION_TYPE",
            LaunchAction.NOT_SET.value
        ).putExtra("ACTIVITY_TO_LAUNCH", -1)
            .putExtra("EXTRA_CORRELATED_ID", 0L)
            .putExtra("CUSTOMER_ID", -1)
            .putExtra("ACTION_CODE", -1)
            .putExtra("ACTION_CODE_EXTRAS", "")
            .putExtra("EXTRA_LOGIN_AS_TOKEN", "")
            .putExtra("EXTRA_WELCOME_CHANGE_PASSWORD_KEY", "")
            .putExtra("EXTRA_APP_LINK_CUSTOMER_PAGE_ENUM", "")
            .putExtra("verificationCode", "")
            .putExtra("Device", "")
            .putExtra("Model", "")
            .putExtra("EXTRA_RAW_QUERY_PARAMS", "")
            .putExtra("EXTRA_WIZARD_URL", "")
            .putExtra("EXTRA_SPECIFIC_ID_TO_PASS_WEBVIEW", "")
            .putExtra("mktsrc", "")
            .putExtra("EXTRA_DATA", Bundle())
            .putExtra("EXTRA_SCENE_ID", -1L)
    }

    companion object {
        /**
         * Returns the intent as a URI string with the seamless login token masked.
         */
        fun toSafeString(originalIntent: Intent?): String {
            try {
                // The mask is applied to a copy, so the caller's intent keeps the real token.
                val safeIntent = Intent(originalIntent)
                // The mask is added only when the key exists, so the output never gains a token
                // key the intent did not have.
                if (safeIntent.hasExtra("EXTRA_SEAMLESS_LOGIN_TOKEN")) {
                    safeIntent.putExtra(
                        "EXTRA_SEAMLESS_LOGIN_TOKEN",
                        "XXXXXXXX"
                    )
                }
                // URI_INTENT_SCHEME includes the extras in the string, which is why the token is
                // masked first.
                return safeIntent.toUri(Intent.URI_INTENT_SCHEME)
            } catch (e: Exception) {
                // The method never throws an Exception; it returns the exception message, or the
                // fixed text when there is no message.
                return e.message
                    ?: "Failed to return safe Intent contents, reason unknown"
            }
        }
    }
}
