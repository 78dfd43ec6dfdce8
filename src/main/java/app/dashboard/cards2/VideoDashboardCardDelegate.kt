/*
 * Hosts a live video dashboard card on top of a presenter host and adds BLE device recovery to it.
 * Recovery can be requested in two ways. An activity result addressed to this card's tag opens the
 * recovery fragment at once, and only if a layout is attached. A web view app message for the
 * trouble condition screen queues the recovery when no layout is attached. A queued request waits
 * in pendingBleRecovery until attachLayout supplies a layout, while storage and permission results
 * are forwarded to the presenter.
 */
package app.dashboard.cards2

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResult

import app.util2.PresenterProvider
import app.camera.ui.DraleRoFragmentFactory
import app.camera.ui.DraleRoFragmentFactory.InstructionsFragmentProvider
import app.screens.ScreenKeyBuilder
import app.screen2.ScreenId
import app.permissions.gates.BleVideoRecoveryFeatureGate
import app.model3.WebViewAction
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.util4.Logger2.logVerbose
import presenter.BasePresenterHost

import com.lorvirio.alarmmobile.android.feature.video.live.presenter.MultipleLiveVideoPresenter
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout

/**
 * alarmApplication goes to the base class and is also kept as alarmApplication2, since the
 * parameter is not a property here. msaManager is used only to gate BLE recovery.
 */
class VideoDashboardCardDelegate(
    alarmApplication: AlarmAppContract,
    presenterFactory: PresenterProvider<MultipleLiveVideoPresenter>,
    private val tag: String?,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : BasePresenterHost<MultipleLiveVideoPresenter>(alarmApplication, presenterFactory) {
    private val alarmApplication2: AlarmAppContract = alarmApplication

    /**
     * Holds at most one queued recovery: a later queue call replaces it, and attachLayout clears
     * it once it is loaded.
     */
    private var pendingBleRecovery: InstructionsFragmentProvider? = null

    override fun onActivityResult(activityResult: ActivityResult) {
        // The base class handles the result first; the recovery check below runs whatever the
        // result code is.
        super.onActivityResult(activityResult)

        val resultData = activityResult.data ?: return

        // Check if this is intended for the active Video Card
        val targetCard = resultData.getStringExtra(EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT)
        // A missing extra never matches, even when tag is null.
        if (targetCard == null || targetCard != tag) {
            return
        }

        val shouldLaunchDeviceRecovery = resultData.getBooleanExtra(LAUNCH_BLE_DEVICE_RECOVERY, false)
        val macAddress = resultData.getStringExtra(MAC_ADDRESS)
        val deviceId = resultData.getIntExtra(DEVICE_ID, -1)

        // Recovery needs the launch flag, a non-empty MAC address and a device id other than -1.
        if (shouldLaunchDeviceRecovery && !macAddress.isNullOrEmpty() && deviceId != -1) {
            launchBleRecovery(macAddress, deviceId)
        }
    }

    override fun attachLayout(cardLayout: AlarmCardLayout<*>) {
        super.attachLayout(cardLayout)
        // Cleared before loading so the same provider is not loaded again on a later attach.
        pendingBleRecovery?.let {
            pendingBleRecovery = null
            cardLayout.loadLazyFragment(it)
        }
    }

    override fun onRequestResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 777 restarts the presenter through onViewStarted, whatever the
            // resultCode and data are.
            EXTERNAL_STORAGE_REQUEST_CODE -> {
                presenter.onViewStarted()
            }
            else -> {
                logVerbose("VideoDashboardCardDelegate.onNestedActivityResult the resultCodes did not match")
            }
        }
    }

    /**
     * Passed straight to the presenter, with no filtering by tag or request code.
     */
    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        presenter.onPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAppMessage(appCode: WebViewAction,
                              appMessage: String,
                              cardType: String,
                              results: Bundle?) {
        // super runs for every message; the recovery handling below also requires cardType to
        // equal tag.
        super.onAppMessage(appCode, appMessage, cardType, results)
        if (cardType == tag) {
            // Null when results is null, so the check below also tests results != null before
            // reading the MAC address and device id. A missing key reads as -1, which matches no
            // screen value.
            val appMessageUrlEnum = results?.getInt(EXTRA_WEB_VIEW_URL_ENUM_RESULT, -1)
            if (results != null && appMessageUrlEnum == ScreenId.EMBER_TROUBLE_CONDITION.value) {
                val macAddress = results.getString(EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT)
                val deviceId = results.getInt(EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT, -1)
                if (!macAddress.isNullOrEmpty() && deviceId != -1) {
                    queueBleRecovery(macAddress, deviceId)
                }
            }
        }
    }

    /**
     * Unlike queueBleRecovery, nothing is stored when no layout is attached, so the request is not
     * kept.
     */
    private fun launchBleRecovery(macAddress: String, deviceId: Int) {
        if (msaManager.checkPermission(BleVideoRecoveryFeatureGate())) {
            val keyBuilder = ScreenKeyBuilder(alarmApplication2.customerId)
            getCardLayout()?.openFragmentFromCard(
                DraleRoFragmentFactory.createFragment(
                    alarmApplication2.customerId,
                    macAddress,
                    keyBuilder.homeKey(),
                    deviceId
                ),
                true
            )
        }
    }

    private fun queueBleRecovery(macAddress: String, deviceId: Int) {
        // Without the feature gate the request is dropped before anything is opened or queued.
        if (!msaManager.checkPermission(BleVideoRecoveryFeatureGate())) return

        val keyBuilder = ScreenKeyBuilder(alarmApplication2.customerId)
        // If layout for card is attached use it, else store recovery info until its attached
        getCardLayout()?.let {
            it.openFragmentFromCard(
                DraleRoFragmentFactory.createFragment(
                    alarmApplication2.customerId,
                    macAddress,
                    keyBuilder.homeKey(),
                    deviceId
                ),
                true
            )
        }
            ?: run {
                // Stores the same arguments that createFragment would receive, so attachLayout can
                // load the screen later.
                pendingBleRecovery = InstructionsFragmentProvider(
                    customerId = alarmApplication2.customerId,
                    macAddress = macAddress,
                    exitDestination = keyBuilder.homeKey(),
                    deviceId = deviceId
                )
            }
    }

    private companion object {
        const val EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT = "EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT"
        const val LAUNCH_BLE_DEVICE_RECOVERY = "LAUNCH_BLE_DEVICE_RECOVERY"
        const val MAC_ADDRESS = "MAC_ADDRESS"
        const val DEVICE_ID = "DEVICE_ID"
        const val EXTERNAL_STORAGE_REQUEST_CODE = 777
        const val EXTRA_WEB_VIEW_URL_ENUM_RESULT = "EXTRA_WEB_VIEW_URL_ENUM_RESULT"
        const val EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT = "EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT"
        const val EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT = "EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT"
    }
}
