/*
 * Row holder whose share-network button and scan icon both send the same onWifiActionClicked event
 * to the listener given to bind.
 */
package app.wifi2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WifiCardShareWifiBinding
import app.wifi.presenter.WifiCardClickListener

class WifiActionsViewHolder(private val binding: WifiCardShareWifiBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Each call replaces both click handlers, so a recycled row reports only to the latest
     * listener.
     */
    fun bind(listener: WifiCardClickListener) {
        binding.shareNetworkButton.setOnClickListener {
            listener.onWifiActionClicked()
        }
        binding.scanIcon.setOnClickListener {
            listener.onWifiActionClicked()
        }
    }
}
