/*
 * Renders one scanned network row: its name, a lock icon, connection-state views and a signal icon
 * chosen from the bound item. bindItem stores the item in presentable; then each ConnectionState
 * branch sets every view it touches, so a recycled row carries nothing over from its previous
 * item. setOnItemClickListener reads presentable when the row is clicked. It must therefore follow
 * at least one bindItem call, and it reports the most recently bound item.
 */
package wifi.networks

import android.view.View
import app.res.ColorRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.binding2.NetworkConnectingBinding
import app.util2.playScaleAnimation
import wifi.presentation.WiFiNetworkItemPresentable
import compat.ContextColors

class NetworkItemViewHolder(itemView: View) : PresentableViewHolder<WiFiNetworkItemPresentable>(itemView) {

    private val binding = NetworkConnectingBinding.bind(itemView)

    /**
     * Binds to the UI.
     */
    fun bindItem(itemPresentable: WiFiNetworkItemPresentable) {
        presentable = itemPresentable
        binding.networkNameText.text = presentable.ssid
        // Resource id 0 clears the image, so open networks show no lock.
        binding.securityImage.setImageResource(if (presentable.isOpen) 0 else DrawableResources.icn_lock)
        // set connection text based on state
        val connectivityState: ConnectionState = presentable.connectivityState
        when (connectivityState) {
            // While connecting, only the spinner shows; the icons, status text and settings icon
            // are hidden.
            ConnectionState.CONNECTING -> {
                binding.wifiImage.visibility = View.GONE
                binding.wifiOverlayImage.visibility = View.GONE
                binding.wifiIssueImage.visibility = View.GONE
                binding.connectingProgressBar.visibility = View.VISIBLE
                binding.networkStateText.text = ""
                binding.networkStateText.visibility = View.GONE
                binding.settingsImage.visibility = View.GONE
            }
            ConnectionState.CONNECTED -> {
                binding.wifiImage.visibility = View.VISIBLE
                binding.wifiOverlayImage.visibility = View.VISIBLE
                binding.wifiIssueImage.visibility = View.GONE
                binding.connectingProgressBar.visibility = View.GONE
                binding.networkStateText.text = itemView.context.getString(StringResources.wifi_config_label_connected)
                binding.networkStateText.setTextColor(ContextColors.getColor(itemView.context,
                    ColorRes.text_secondary
                ))
                binding.networkStateText.visibility = View.VISIBLE
                binding.settingsImage.visibility = View.VISIBLE
            }
            ConnectionState.NOT_CONNECTED -> {
                binding.wifiImage.visibility = View.VISIBLE
                binding.wifiOverlayImage.visibility = View.VISIBLE
                binding.connectingProgressBar.visibility = View.GONE
                // Authentication failure wins over timeout: if both flags are true, the
                // authentication message is used. Either flag shows the issue icon, red text and a
                // scale animation on the text block.
                if (presentable.authenticationFailed || presentable.isConnectionTimeout) {
                    binding.wifiIssueImage.visibility = View.VISIBLE
                    binding.networkStateText.text = itemView.context.getString(
                        if (presentable.authenticationFailed)
                            StringResources.wifi_config_label_not_connected_authentication_failed
                        else
                            StringResources.wifi_config_label_connection_failed
                    )
                    binding.networkStateText.setTextColor(ContextColors.getColor(itemView.context,
                        ColorRes.adc_accent_red
                    ))
                    binding.networkStateText.visibility = View.VISIBLE
                    // Runs on every bind of a failed row, so rebinding the same item replays the
                    // animation.
                    binding.textLayout.playScaleAnimation()
                } else {
                    binding.wifiIssueImage.visibility = View.GONE
                    // The text is cleared as well as hidden, so no stale failure message remains.
                    binding.networkStateText.text = ""
                    binding.networkStateText.visibility = View.GONE
                }
                binding.settingsImage.visibility = View.GONE
            }
        }

        // update wifi image based on signal strength
        val newSignalStrength: Int = presentable.signalStrength
        // Maps signal levels 0 to 4 onto four icons, with 3 and 4 sharing the full icon. Any other
        // value leaves the overlay's previous drawable in place.
        when (newSignalStrength) {
            0 -> binding.wifiOverlayImage.setImageResource(DrawableResources.icn_wifi_poor)
            1 -> binding.wifiOverlayImage.setImageResource(DrawableResources.icn_wifi_weak)
            2 -> binding.wifiOverlayImage.setImageResource(DrawableResources.icn_wifi_good)
            3,4 -> binding.wifiOverlayImage.setImageResource(DrawableResources.icn_wifi)
        }
    }

    fun setOnItemClickListener(onClickListener: (itemPresentable: WiFiNetworkItemPresentable) -> Unit) {
        itemView.setOnClickListener {
            // Passes presentable as read at click time, not at registration.
            onClickListener.invoke(presentable)
        }
    }
}
