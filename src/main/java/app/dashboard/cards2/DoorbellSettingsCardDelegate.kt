/*
 * Routes results back into a dashboard doorbell card. Activity results open the matching video or
 * doorbell settings screen and may also start BLE device recovery. Dialog results addressed to
 * this card's tag feed a recovery presenter. The card also acts as that presenter's view, so the
 * presenter calls back into it to read Wi-Fi state and to show a Wi-Fi network dialog, failure
 * notices or the recovery launch screen. The Wi-Fi dialog is raised with the same request code and
 * bundle key that onCardResult later reads, which closes the loop back to the presenter.
 */
package app.dashboard.cards2

import android.content.Intent

import androidx.activity.result.ActivityResult

import app.util2.BundleUtils
import dialogs.DialogFactory
import app.network2.NetworkStateHelper
import app.network3.WifiHelper
import app.permissions.gates.BleVideoRecoveryFeatureGate
import app.screens.ScreenKeyBuilder
import app.screen2.ScreenId
import app.camera.ui.DraleRoFragmentFactory
import app.camera.ui.DraleRoNavigator
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import alarm.card.BaseCard
import alarm.card.CardHost
import app.analytics5.PendoAnalytics as Analytics
import app.resources2.StringResources
import app.playback.isAndroid13OrLater as isAtLeastAndroid13
import androidx.core.os.BundleCompat
import kotlin.Triple

import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.view.VideoSettingsDeviceOverviewFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.DoorbellSettingsFragment
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellRecoveryHelper
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellRecoveryHelper.RecoveryView
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo

/**
 * tag identifies this card instance: dialogs are raised with it, and results whose target does not
 * match it are ignored. msaManager defaults to a new SystemGroupStoreDelegate and is consulted
 * only to gate BLE recovery.
 */
class DoorbellSettingsCardDelegate(
    private val alarmApplication: AlarmAppContract,
    private val dashboardCardDelegateHelper: CardHost,
    private val tag: String?,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate()) : BaseCard(), RecoveryView {

    // This card handles no requests
    private val targetCards = setOf<String>()

    /**
     * Built on first use, which in this class is the first matching dialog result in onCardResult.
     * The same instance then serves every later result.
     */
    private val presenter: DoorbellRecoveryHelper by lazy {
        newPresenter()
    }

    /**
     * Created lazily from the application context, on the first getSsid or getNetworkInfo call.
     */
    private val wifiHelper: WifiHelper by lazy {
        newWifiHelper()
    }

    private fun newWifiHelper() = WifiHelper(alarmApplication.context)

    private fun newPresenter() = DoorbellRecoveryHelper()

    /**
     * Returns an empty set, so this card claims no web service requests and only receives
     * activity, dialog and recovery callbacks.
     */
    override fun getHandledRequests(): Set<String> {
        return targetCards
    }

    //region Navigation
    override fun onActivityResult(activityResult: ActivityResult) {
        // Nothing to handle without result data
        val resultData = activityResult.data ?: return

        // resultCode names the screen to open (8, 9 or 10 below) rather than success or failure.
        // Any other code opens nothing but still falls through to the BLE recovery check.
        when (activityResult.resultCode) {
            BLE_ACTIVITY_RESULT_VIDEO_SETTINGS -> {
                if (resultData.hasExtra(BLE_ACTIVITY_RESULT_DEVICE_ID)) {
                    // Because of the hasExtra guard, EMPTY_DEVICE_ID comes back only when the
                    // extra holds a non-int value. The id is then passed on as a string screen
                    // argument, so -1 would become "-1".
                    val deviceId = resultData.getIntExtra(BLE_ACTIVITY_RESULT_DEVICE_ID, EMPTY_DEVICE_ID)
                    val emberWebViewFragment = EmberWebViewFragment.newScreenFragmentWithAllOptions(
                        ScreenId.EMBER_VIDEO_CONFIGURATION_SETTINGS,
                        deviceId.toString(),
                        StringResources.video_settings_device_overview_settings_video_title,
                        "",
                        -1,
                        true,
                        false,
                        true
                    )
                    dashboardCardDelegateHelper.openFragment(emberWebViewFragment, true)

                }
            }
            BLE_ACTIVITY_RESULT_VIDEO_LIVE_VIEW -> {
                if (resultData.hasExtra(BLE_ACTIVITY_RESULT_DEVICE_ID)) {
                    val deviceId = resultData.getIntExtra(BLE_ACTIVITY_RESULT_DEVICE_ID, EMPTY_DEVICE_ID)
                    val liveCameraFragmentView = VideoSettingsDeviceOverviewFragment.createForDevice(
                        deviceId
                    )
                    dashboardCardDelegateHelper.openFragment(liveCameraFragmentView, true)
                }

            }
            BLE_ACTIVITY_RESULT_DOORBELL_SETTINGS -> {
                if (resultData.hasExtra(DOORBELL_SETTINGS_CONFIG)) {
                    // The typed getParcelableExtra overload is used from Android 13 on, and older
                    // releases need the deprecated generic form, hence the suppression. The config
                    // can be null either way and is handed to newInstance unchanged.
                    val doorbellSettingsConfig = if(isAtLeastAndroid13()){
                        resultData.getParcelableExtra(DOORBELL_SETTINGS_CONFIG, DoorbellSettingsConfig::class.java)
                    } else{
                        @Suppress("DEPRECATION")
                        resultData.getParcelableExtra<DoorbellSettingsConfig>(DOORBELL_SETTINGS_CONFIG)
                    }

                    val doorbellSettingsFragment = DoorbellSettingsFragment.newInstance(
                        doorbellSettingsConfig
                    )
                    dashboardCardDelegateHelper.openFragment(doorbellSettingsFragment, true)
                }
            }
        }

        // Runs after the when for every result code, so a single result can both open a settings
        // screen and launch BLE recovery.
        handleBleRecoveryResult(resultData)
    }

    /**
     * Requires the target-card extra to equal this card's tag. When tag is null, an Intent lacking
     * that extra also passes, because both sides are null.
     */
    private fun handleBleRecoveryResult(resultData: Intent) {
        // Check if this is intended for this Doorbell Settings Card
        if (resultData.getStringExtra(EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT) != tag) {
            return
        }

        // Recovery needs the feature gate, the launch flag, a device id other than -1 and a
        // non-empty MAC address.
        if (msaManager.checkPermission(BleVideoRecoveryFeatureGate())) {
            val shouldLaunchDeviceRecovery = resultData.getBooleanExtra(LAUNCH_BLE_DEVICE_RECOVERY, false)
            val deviceId = resultData.getIntExtra(DEVICE_ID, -1)
            val macAddress = resultData.getStringExtra(MAC_ADDRESS)

            if (shouldLaunchDeviceRecovery && deviceId != -1 && !macAddress.isNullOrEmpty()) {
                val keyBuilder = ScreenKeyBuilder(alarmApplication.customerId)
                // If no card layout is attached, the recovery fragment is not opened and nothing
                // is kept for later.
                getCardLayout()?.openFragmentFromCard(
                    DraleRoFragmentFactory.createFragment(alarmApplication.customerId, macAddress, keyBuilder.homeKey(), deviceId),
                    true
                )
            }
        }
    }

    override fun onCardResult(requestCode: Int,
                              resultCode: Int,
                              resultData: Intent?,
                              targetCard: String) {
        // Dialogs raised by this card pass tag, so results meant for other cards stop here.
        if (targetCard != tag) return

        when (requestCode) {
            // This code is the one given to the Wi-Fi network dialog in onSsidAvailable. That
            // dialog's bundle carries the recovery info that is read back here.
            DOORBELL_RECOVERY_ENABLE_WIFI_CODE -> {
                // Only resultCode 1 with non-null data proceeds. Without the extra_args bundle
                // nothing happens. If the bundle is present but holds no info under
                // DOORBELL_RECOVERY_INFO, null is handed to the presenter.
                if (resultCode == 1 && resultData != null) {
                    resultData.getBundleExtra(BUNDLE_ARGS)?.let { bundle ->
                        val recoveryInfo = BundleCompat.getParcelable(bundle,
                            DOORBELL_RECOVERY_DEVICE_INFO_KEY, DoorbellRecoveryInfo::class.java) as DoorbellRecoveryInfo?
                        presenter.attachWifiInfo(this, recoveryInfo)
                    }
                }
            }
            // Unpacks the result the same way as above, but hands the info to recoverDoorbell
            // instead of attachWifiInfo.
            DOORBELL_RECOVERY_CONFIRMATION_CODE -> {
                if (resultCode == 1 && resultData != null) {
                    resultData.getBundleExtra(BUNDLE_ARGS)?.let { bundle ->
                        val recoveryInfo = BundleCompat.getParcelable(bundle,
                            DOORBELL_RECOVERY_DEVICE_INFO_KEY, DoorbellRecoveryInfo::class.java) as DoorbellRecoveryInfo?
                        presenter.recoverDoorbell(this, recoveryInfo)
                    }
                }
            }
        }
    }
    //endregion

    //region RecoveryView methods

    /**
     * Opens the recovery launch screen for the doorbell.
     * @param videoDeviceTypes The video device type ids passed to the recovery screen
     * @param recoveryInfo The recovery info of the doorbell to be recovered.
     */
    override fun startRecovery(videoDeviceTypes: ArrayList<Int>,
                               recoveryInfo: DoorbellRecoveryInfo) {
        // The analytics event is recorded before the recovery launch screen opens.
        Analytics.trackEvent(SCREEN_VIDEO_SETTINGS_DOORBELL_SETTINGS)

        dashboardCardDelegateHelper.openFragment(DraleRoNavigator.createRecoveryLaunchFragment(
            alarmApplication.customerId,
            videoDeviceTypes,
            recoveryInfo
        ), true)
    }

    override fun onSsidAvailable(recoveryInfo: DoorbellRecoveryInfo) {
        with(dashboardCardDelegateHelper) {
            // Inside with, this refers to the CardHost, not the card, so the dialog factory
            // receives the host. Passing tag lets the dialog's result come back to onCardResult
            // addressed to this card.
            onDialogAction(
                DialogFactory.createWifiNetworkDialog(
                    this,
                    DOORBELL_RECOVERY_ENABLE_WIFI_CODE,
                    alarmApplication.context,
                    recoveryInfo.ssid,
                    BundleUtils.newBundle(DOORBELL_RECOVERY_DEVICE_INFO_KEY, recoveryInfo)
                ),
                tag
            )
        }
    }

    override fun onRecoveryFailed(recoveryInfo: DoorbellRecoveryInfo) {
        with(dashboardCardDelegateHelper) {
            // Request code -1 matches neither branch of onCardResult, so any result from this
            // informational dialog is dropped.
            onDialogAction(
                DialogFactory.createTitledMessageDialog(
                    this,
                    -1,
                    recoveryInfo.advancedNetworkDetail,
                    recoveryInfo.connectionMessage
                ),
                tag
            )
        }
    }

    override fun onNetworkUnavailable(recoveryInfo: DoorbellRecoveryInfo) {
        with(dashboardCardDelegateHelper) {
            // As with the failure dialog, request code -1 means onCardResult ignores its result.
            onDialogAction(
                DialogFactory.createNoticeDialog(
                    this,
                    -1,
                    recoveryInfo.setupMessage,
                    recoveryInfo.statusMessage
                ),
                tag
            )
        }
    }

    override fun getSsid(): String {
        return wifiHelper.ssid
    }

    /**
     * Returns the helper's DHCP address triple as is; WifiHelper decides what each of the three
     * strings holds.
     */
    override fun getNetworkInfo(): Triple<String, String, String> {
        return wifiHelper.dhcpAddresses
    }

    /**
     * Asks NetworkStateHelper for the current transport on each call, independently of wifiHelper.
     */
    override fun isWifiConnected(): Boolean {
        return NetworkStateHelper.hasWifiTransport(alarmApplication.context)
    }
    //endregion

    companion object{
        /**
         * These public keys name extras that handleBleRecoveryResult reads from a returned Intent.
         */
        const val EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT: String = "EXTRA_TARGET_CARD_FOR_ACTIVITY_RESULT"
        const val LAUNCH_BLE_DEVICE_RECOVERY: String = "LAUNCH_BLE_DEVICE_RECOVERY"
        const val DEVICE_ID = "DEVICE_ID"
        const val MAC_ADDRESS = "MAC_ADDRESS"
        /**
         * These are result codes, not request codes: onActivityResult switches on
         * activityResult.resultCode against them.
         */
        private const val BLE_ACTIVITY_RESULT_VIDEO_SETTINGS = 8
        private const val BLE_ACTIVITY_RESULT_DOORBELL_SETTINGS = 9
        private const val BLE_ACTIVITY_RESULT_VIDEO_LIVE_VIEW = 10
        /**
         * The same string as DEVICE_ID, so the settings branches and the recovery check read the
         * same extra.
         */
        private const val BLE_ACTIVITY_RESULT_DEVICE_ID = "DEVICE_ID"
        private const val EMPTY_DEVICE_ID = -1
        private const val DOORBELL_SETTINGS_CONFIG = "DOORBELL_SETTINGS_CONFIG"
        /**
         * Request codes for dialog results handled in onCardResult. 302 is also the code given to
         * the Wi-Fi network dialog.
         */
        private const val DOORBELL_RECOVERY_CONFIRMATION_CODE = 301
        private const val DOORBELL_RECOVERY_ENABLE_WIFI_CODE = 302
        private const val BUNDLE_ARGS = "extra_args"
        private const val DOORBELL_RECOVERY_DEVICE_INFO_KEY = "DOORBELL_RECOVERY_INFO"
        /**
         * Analytics event name tracked in startRecovery.
         */
        private const val SCREEN_VIDEO_SETTINGS_DOORBELL_SETTINGS = "Doorbell Settings"
    }
}
