/*
 * Shows one Wi-Fi network's details inside the share bottom sheet: a QR code built from its SSID
 * and password, labelled SSID, password and security rows, and share and WPS buttons. newInstance
 * packs the network, a primary flag and the QR payload into arguments, and onViewCreated unpacks
 * them, fills the rows and then renders the bitmap. The WPS button is visible only for the primary
 * network. Tapping it disables the button and asks the presenter to trigger WPS. The showQrCode
 * and showQrCodeError callbacks then show a sent or failed label for five seconds before
 * resetWpsRunnable restores the default; onResume and onDestroyView drop that pending reset.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.QRCodePresenter
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.QRCodePresenterImpl
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.QRCodeView
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.binding2.WifiShareBinding
import app.intent.createShareTextIntent
import app.profiles.SettingsActions
import com.lorvirio.alarmmobile.barcode.utils.BarcodeUtils
import app.security.WebRequest
import app.resources2.DimenRes
import app.resources2.LayoutIds
import app.resources2.StringResources
import app.threading.MainThreadHandler2
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.util4.ColorUtils
import wifi.WifiSecurityType

@StabilityInferred(parameters = 0)
class QRCodeFragment : AlarmMvpFragment<SettingsActions, QRCodeView, QRCodePresenter>(LayoutIds.wifi_share_qr_dialog), QRCodeView {
    /**
     * Wraps the fragment's existing root view through BindFunction, so it is only usable while the
     * view exists.
     */
    private val binding by viewBinding(BindFunction.instance)
    /**
     * Set in onViewCreated from the CURRENT_NETWORK argument; bindNetworkDetails reads it right
     * afterwards, so that argument must be present.
     */
    private lateinit var wifiNetwork: IQRouterWifiNetworkItem
    /**
     * True only when newInstance got request code 2002; it picks the description text and whether
     * the WPS button shows.
     */
    private var isPrimaryNetwork: Boolean = false

    /**
     * Puts back the WPS button's default label and enables it; disableWpsTemporarily posts it with
     * a 5000 ms delay.
     */
    private val resetWpsRunnable = Runnable {
        binding.enableWpsButton.apply {
            text = getString(StringResources.iq_router_enable_wps)
            isEnabled = true
        }
    }
    companion object {
        /**
         * For example, request code 2002 stores IS_PRIMARY_NETWORK as true, and any other code
         * such as 2001 stores false. The QR payload is built once here and read back by
         * renderQrCode.
         */
        fun newInstance(requestCode: Int, network: IQRouterWifiNetworkItem): QRCodeFragment {
            return QRCodeFragment().apply {
                val args = Bundle().apply {
                    putBoolean(
                        "IS_PRIMARY_NETWORK",
                        requestCode == 2002
                    )
                    putParcelable("CURRENT_NETWORK", network)
                    putString("ENCODED_URL", buildWifiQrContent(network))
                }
                arguments = args
            }
        }

        // Wi-Fi QR payload with the network's SSID and password
        private fun buildWifiQrContent(item: IQRouterWifiNetworkItem) =
            "WIFI:T:WPA;S:${item.ssid};P:${item.password};;"
    }

    /**
     * Every resume resets the WPS button, clearing a sent or failed label left from an earlier WPS
     * result.
     */
    override fun onResume() {
        super.onResume()
        enableWpsButton()
    }

    /**
     * Returns without drawing if arguments or ENCODED_URL are missing. The bitmap is square, both
     * sides being the qr_code_size dimension truncated to whole pixels.
     */
    private fun renderQrCode(binding: WifiShareBinding) {
        val bundle = arguments ?: return
        val encodedUrl = bundle.getString("ENCODED_URL") ?: return
        val size = getQrCodeSize()
        val qrCodeBitmap = BarcodeUtils.getQRCodeBitmapFromUrl(encodedUrl, size, size, 1)
        binding.qrCode.setImageBitmap(qrCodeBitmap)
    }

    private fun enableWpsButton() {
        binding.enableWpsButton.apply {
            text = getString(StringResources.iq_router_enable_wps)
            isEnabled = true
        }
        // Asks the main-thread handler to drop any queued resetWpsRunnable so a delayed reset does
        // not follow this one.
        MainThreadHandler2().removeCallbacks2(resetWpsRunnable)
    }

    private fun disableWpsTemporarily(text: String) {
        binding.enableWpsButton.apply {
            this.text = text
            isEnabled = false
        }

        // After 5000 ms the runnable restores the default label and re-enables the button.
        MainThreadHandler2().postDelayed2(resetWpsRunnable, 5000L)
    }

    private fun bindNetworkDetails(binding: WifiShareBinding) {
        val network = wifiNetwork

        val textId = if (isPrimaryNetwork) {
            StringResources.iq_router_primary_network_text
        }
        else {
            StringResources.iq_router_guest_network_text
        }
        // qrCodeDesc is nullable in the binding, so the ?. call skips the description when the
        // layout lacks that view.
        binding.qrCodeDesc?.text = resources.getString(textId)

        binding.ssidLine.apply {
            titleText.text = resources.getString(StringResources.iq_router_ssid)
            detailText.text = network.ssid
        }

        binding.passwordLine.apply {
            // The password row starts hidden each time details are bound; only showPasswordButton
            // reveals it.
            root.visibility = View.GONE
            titleText.text = resources.getString(StringResources.iq_router_password)
            detailText.text = network.password
        }

        binding.securityLine.apply {
            titleText.text = resources.getString(StringResources.iq_router_security)
            // A null encryption value is passed to WifiSecurityType.fromValue as -1.
            val securityType = WifiSecurityType.fromValue(network.encryption ?: -1)
            detailText.text = securityType.desc
        }

        binding.showPasswordButton.apply {
            ColorUtils.setBackgroundTint(this, alarmApplication.accountInfo.getActionColor(context))
            setOnClickListener {
                // Flips the current state: on the first tap the row is GONE, so newVisibilityState
                // is true, the row becomes VISIBLE and the button reads hide password; the next
                // tap reverses both.
                val newVisibilityState = binding.passwordLine.root.visibility != View.VISIBLE
                binding.passwordLine.root.visibility = if (newVisibilityState) View.VISIBLE else View.GONE

                binding.showPasswordButton.text = if (newVisibilityState) {
                    resources.getString(StringResources.iq_router_hide_password)
                }
                else {
                    resources.getString(StringResources.iq_router_show_password)
                }
            }
        }

        binding.shareWifiButton.setOnClickListener {
            shareWifiDetails()
        }

        binding.enableWpsButton.apply {
            visibility = if (isPrimaryNetwork) View.VISIBLE else View.GONE
            setOnClickListener {
                // Disabled at once so further taps send no more WPS requests; onRequestFinished or
                // the delayed reset enables it again.
                this@QRCodeFragment.binding.enableWpsButton.isEnabled = false
                presenter?.triggerWps()
            }
        }
    }

    private fun shareWifiDetails() {
        val chooserTitle = resources.getString(StringResources.iq_router_share_wifi)
        // The share text is the share_wifi_body string formatted with the SSID and then the
        // password.
        val shareBody = resources.getString(
            StringResources.iq_router_share_wifi_body,
            wifiNetwork.ssid,
            wifiNetwork.password
        )
        val shareIntent = createShareTextIntent(shareBody)

        startActivity(Intent.createChooser(shareIntent, chooserTitle))
    }

    override fun createPresenter(): QRCodePresenter {
        return QRCodePresenterImpl(alarmApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With null arguments, wifiNetwork stays unset and isPrimaryNetwork stays false.
        arguments?.let { intent ->
            BundleCompat.getParcelable(intent, "CURRENT_NETWORK", IQRouterWifiNetworkItem::class.java)
                ?.let { wifiNetwork =  it}

            isPrimaryNetwork = intent.getBoolean("IS_PRIMARY_NETWORK")
        }

        val binding = this.binding

        // Called only after the fields above are read, because bindNetworkDetails depends on
        // wifiNetwork and isPrimaryNetwork.
        bindNetworkDetails(binding)
        renderQrCode(binding)
    }

    /**
     * Shows the WPS-sent label and disables the button for five seconds; showQrCodeError does the
     * same with the failed label.
     */
    override fun showQrCode() {
        disableWpsTemporarily(resources.getString(StringResources.iq_router_enable_wps_sent))
    }

    override fun showQrCodeError() {
        disableWpsTemporarily(resources.getString(StringResources.iq_router_enable_wps_failed))
    }

    override fun isBackArrowShown(): Boolean = false

    override fun onDestroyView() {
        // Drops the queued reset before the view is torn down, since the runnable reads binding.
        MainThreadHandler2().removeCallbacks2(resetWpsRunnable)
        super.onDestroyView()
    }

    override fun onRequestFinished(bundle: Bundle?) {
        super.onRequestFinished(bundle)
        // Re-enables the WPS button when a request finishes, leaving its label unchanged.
        binding.enableWpsButton.isEnabled = true
    }

    private fun getQrCodeSize(): Int {
        return resources.getDimension(DimenRes.qr_code_size).toInt()
    }
}
