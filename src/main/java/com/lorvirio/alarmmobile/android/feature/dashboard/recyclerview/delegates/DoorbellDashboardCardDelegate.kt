/*
 * Connects a dashboard card to DoorbellRecoveryHelper. The helper calls this class to show
 * dialogs, check wifi and open the installation wizard. When the user confirms a dialog,
 * onDialogFinished passes the DoorbellRecoveryInfo back to the helper. The info travels inside the
 * dialog's bundle under "DOORBELL_RECOVERY_INFO", and the request code (301 or 302) selects which
 * helper method gets it. Dialogs are shown through CardDialogShower with this card's tag, so only
 * results for this card come back here.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.delegates

import android.content.Intent

import com.lorvirio.alarmmobile.android.feature.dashboard.delegate.DashboardCardDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.CardDialogShower
import com.lorvirio.alarmmobile.android.feature.video.torridex.TorriDexAnalyticsLogger
import com.lorvirio.alarmmobile.android.feature.video.torridex.util.DraleRoFlowManager
import com.lorvirio.alarmmobile.android.fragment.DashboardFragment
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellRecoveryHelper
import com.lorvirio.alarmmobile.android.util.AlarmWifiManager
import app.util2.BundleUtils
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.util.DialogFactory
import com.lorvirio.alarmmobile.android.util.Triplet
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo
import app.dialog.DialogListener

import java.util.ArrayList

class DoorbellDashboardCardDelegate(
        private val alarmApplication: AlarmApplication,
        private val dashboardFragment: DashboardFragment,
        private val cardDialogShower: CardDialogShower,
        private val dialogListener: DialogListener,
        private val tag: String?)
    : DashboardCardDelegate, DoorbellRecoveryHelper.DoorbellRecoveryHelperListener {

    /**
     * No request class names are listed, so this card reacts to no web request updates.
     */
    override val relevantRequests: Set<String> = emptySet()

    /**
     * Built once, on the first confirmed dialog, and the same instance handles every later result.
     */
    private val doorbellRecoveryHelper: DoorbellRecoveryHelper by lazy {
        DoorbellRecoveryHelper()
    }

    /**
     * Lazy because it needs the application context and is only used by getSsid and
     * getWifiNetworkInfo.
     */
    private val alarmWifiManager: AlarmWifiManager by lazy {
        AlarmWifiManager(alarmApplication.context)
    }

    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?, targetCard: String) {
        // Results for other cards are ignored. targetCard is non-null, so when tag is null this
        // check always returns.
        if (targetCard != tag) {
            return
        }

        when (requestCode) {
            // Only resultCode 1 acts. Any other code, null data or a missing "extra_args" bundle
            // is dropped silently.
            301 -> when (resultCode) {
                1 -> if (data != null) {
                    val bundle = data.getBundleExtra("extra_args")
                    if (bundle != null) {
                        // info is null if the key is absent, and it is passed on unchanged.
                        val info = bundle.getParcelable<DoorbellRecoveryInfo>("DOORBELL_RECOVERY_INFO")
                        /* User confirmed the doorbell recovery dialog */
                        doorbellRecoveryHelper.recoveryDialogOkClicked(this, info)
                    }
                }
            }
            // 302 is the code given to the confirm-wifi dialog below, so its OK result arrives
            // here with the same bundle key.
            302 -> when (resultCode) {
                1 -> if (data != null) {
                    val bundle = data.getBundleExtra("extra_args")
                    if (bundle != null) {
                        val info = bundle.getParcelable<DoorbellRecoveryInfo>("DOORBELL_RECOVERY_INFO")
                        /* User confirmed the wifi network dialog */
                        doorbellRecoveryHelper.confirmWifiDialogOkClicked(this, info)
                    }
                }
            }
        }

    }

    override fun showDoorbellInstallationView(videoDeviceTypes: ArrayList<Int>, recoveryInfo: DoorbellRecoveryInfo) {
        /* Open the camera installation fragment */
        TorriDexAnalyticsLogger.trackOpenVideoDeviceInstallationWizard("Doorbell Settings")
        // Builds the wizard fragment from the selected customer id, the device types and the
        // recovery info, then hands it to the dashboard fragment to start.
        dashboardFragment.startNewFragment(DraleRoFlowManager.launchDraleRoFragment(alarmApplication.selectedCustomerId, videoDeviceTypes, recoveryInfo), true)
    }

    override fun isConnectedToWifi(): Boolean = Connectivity.isConnectedWifi(alarmApplication.context)

    override fun showConfirmWifiNetworkDialog(recoveryInfo: DoorbellRecoveryInfo) {
        // Request code 302 routes the OK result to confirmWifiDialogOkClicked. Bundling
        // recoveryInfo carries it through the dialog round trip.
        cardDialogShower.showFragmentDialog(
                DialogFactory.buildConfirmWifiNetworkDialog(
                        dialogListener,
                        302,
                        alarmApplication.context,
                        recoveryInfo.ssid,
                        BundleUtils.newBundle("DOORBELL_RECOVERY_INFO", recoveryInfo)
                ),
                tag)
    }

    override fun showNotConnectedToWifiDialog(recoveryInfo: DoorbellRecoveryInfo) {
        // Request code -1 has no case in onDialogFinished, so this dialog's result is ignored.
        cardDialogShower.showFragmentDialog(
                DialogFactory.buildNotOnWifiDialog(dialogListener,
                        -1,
                        recoveryInfo.connectToSameWifiNetworkHeader,
                        recoveryInfo.connectToSameWifiNetworkSummary),
                tag)
    }

    /**
     * Reads straight from alarmWifiManager, which is created here on the first call.
     */
    override fun getSsid(): String = alarmWifiManager.connectedSsid

    override fun getWifiNetworkInfo(): Triplet<String, String, String>? = alarmWifiManager.wifiNetworkInfo

    override fun showFailedToRetrieveNetworkInfoDialog(recoveryInfo: DoorbellRecoveryInfo) {
        // Like the not-on-wifi dialog, it uses -1, so closing it triggers nothing here.
        cardDialogShower.showFragmentDialog(
                DialogFactory.buildFailedToRetrieveNetworkInfoDialog(dialogListener,
                        -1,
                        recoveryInfo.retrievingNetworkInfoErrorHeader,
                        recoveryInfo.retrievingNetworkInfoErrorSummary),
                tag)
    }

    companion object

}
