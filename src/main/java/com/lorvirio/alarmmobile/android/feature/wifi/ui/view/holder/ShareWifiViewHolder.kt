/*
 * Wires the share-Wi-Fi row, where the share button and the scan icon both fire the same share
 * callback.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.WifiCardShareWifiBinding
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.WifiCardClickListener

class ShareWifiViewHolder(
        private val viewBinding: WifiCardShareWifiBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Each call replaces the click handlers set by earlier calls.
     */
    fun setClickListener(listener: WifiCardClickListener) {
        viewBinding.shareNetworkButton.setOnClickListener {
            listener.onShareWifiCLicked()
        }
        viewBinding.scanIcon.setOnClickListener {
            listener.onShareWifiCLicked()
        }
    }
}
