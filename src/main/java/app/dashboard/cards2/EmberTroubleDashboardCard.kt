/*
 * Sends the trouble-beep acknowledgement when the matching dialog returns result code 1, and
 * reacts to web view results for the trouble-condition screen by opening a camera fragment for the
 * reported device. Opening first checks a feature gate through the system group store. When the
 * card already has a layout, the fragment opens right away; otherwise a provider is kept until
 * attachLayout runs. The handled-request set holds only GetGeoLocationSettingsRequest.
 */
package app.dashboard.cards2

import android.content.Intent
import android.os.Bundle
import alarm.card.BaseCard
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.ui.DraleRoFragmentFactory
import app.core2.AlarmAppContract
import app.teldezo.MwsRequest
import app.model3.WebViewAction
import app.permissions.gates.BleVideoRecoveryFeatureGate
import app.screen2.ScreenId
import app.screens.ScreenKeyBuilder
import app.util3.FragmentFactory
import com.lorvirio.alarmmobile.common.dashboardcard.ui.layout.AlarmCardLayout
import com.lorvirio.alarmmobile.android.feature.silencetroublebeeps.webservice.AcknowledgeTroubleBeepRequest
import nordevio.request.GetGeoLocationSettingsRequest

/**
 * Card that acknowledges the trouble beeps (the issues card's dialog 10015) and opens camera trouble
 * instructions from web view results.
 * If no layout is attached yet, the fragment waits in mPendingLayoutView.
 */
class EmberTroubleDashboardCard(
    private val application: AlarmAppContract,
    private val tag: String?,
    private val msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
) : BaseCard()
{

    // Fragment to open once a card layout is attached
    private var mPendingLayoutView: FragmentFactory? = null

    override fun  getHandledRequests(): Set<String> {
        return handledClassNames
    }

    override fun onCardResult(
            requestCode: Int,
            resultCode: Int,
            intent: Intent?,
            targetCard: String
    ) {
        // Only trouble-beeps dialog results addressed to this card count, and only result code 1
        // sends the acknowledge request.
        if (targetCard == tag
                && requestCode == REQUEST_CODE_EMBER_ENROLL) {
            if (resultCode == 1) {
                val sessionManager = SessionManager2()
                val request = AcknowledgeTroubleBeepRequest(application.customerId)
                // The acknowledge request is wrapped in a generic MwsRequest task with an empty
                // Bundle of extra data.
                val task = MwsRequest(request, application, Bundle())
                request.setListener(task)
                sessionManager.submitRequest(request)
            }
        }
    }

    override fun  onAppMessage(
        appCode: WebViewAction,
        appMessage: String,
        cardType: String,
        results: Bundle?,
    ) {
        // The base handling runs for every message, before the tag check filters out other cards.
        super.onAppMessage(appCode, appMessage, cardType, results)
        if (cardType != tag) {
            return
        }
        // A null results bundle makes url null, and a missing key gives -1; neither matches the
        // trouble-condition screen value, so nothing opens.
        val url = results?.getInt(
                "EXTRA_WEB_VIEW_URL_ENUM_RESULT",
                -1)
        if (url == ScreenId.EMBER_TROUBLE_CONDITION.value) {
            val macAddress = results?.getString(
                    "EXTRA_EMBER_WEB_VIEW_MAC_ADDRESS_RESULT")
            // -1 marks a missing device id, both from the getInt default and from a null bundle.
            val deviceId = results?.getInt(
                    "EXTRA_EMBER_WEB_VIEW_DEVICE_ID_RESULT",
                    -1) ?: -1
            if (!macAddress.isNullOrEmpty() && deviceId != -1) {
                showDeviceTrouble(macAddress, deviceId)
            }
        }
    }

    override fun attachLayout(
        cardLayout: AlarmCardLayout<*>
    ) {
        super.attachLayout(cardLayout)
        // The pending provider is cleared before loading so a later attachLayout does not load it
        // a second time.
        mPendingLayoutView?.let {
            mPendingLayoutView = null
            cardLayout.loadLazyFragment(it)
        }
    }

    private fun showDeviceTrouble(macAddress: String, deviceId: Int) {
        // Without the BLE video recovery gate permission, nothing opens and no pending fragment is
        // stored.
        if (!msaManager.checkPermission(BleVideoRecoveryFeatureGate())) {
            return
        }
        val keyBuilder = ScreenKeyBuilder(application.customerId)
        val layout = getCardLayout()
        if (layout != null) {
            // With a layout present, the fragment is built directly and opened with true, and the
            // pending slot is left untouched.
            layout.openFragmentFromCard(DraleRoFragmentFactory.createFragment(
                    application.customerId,
                    macAddress,
                    keyBuilder.homeKey(),
                    deviceId), true)
            return
        }
        // Without a layout, only the latest request is kept: a second call before attachLayout
        // replaces the earlier provider.
        mPendingLayoutView = DraleRoFragmentFactory.InstructionsFragmentProvider(
                application.customerId,
                macAddress,
                keyBuilder.homeKey(),
                deviceId)
    }

    private val handledClassNames = setOf<String>(
        GetGeoLocationSettingsRequest::class.java.canonicalName
    )
    companion object {
        // Request code that the acknowledge dialog's result must carry.
        private const val REQUEST_CODE_EMBER_ENROLL = 10015
    }
}
