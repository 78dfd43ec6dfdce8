/*
 * Binds one Wi-Fi network group row: visibility, icon and its tint, connected-device count, group
 * label and a disabled badge, all taken from a NetworkPresentable. The row's accessibility text
 * and the count label are both plural strings chosen by the number of online devices.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.WifiCardNetworkGroupBinding
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.NetworkPresentable
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.WifiCardClickListener
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils

import kotlin.properties.Delegates

class NetworksListViewHolder(
        private val viewBinding: WifiCardNetworkGroupBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Reading this before bind assigns it throws IllegalStateException.
     */
    private var listener: WifiCardClickListener by Delegates.notNull()

    fun bind(network: NetworkPresentable, profileListener: WifiCardClickListener) {
        listener = profileListener
        setNetworkView(viewBinding, network)
    }

    private fun setNetworkView(
            binding: WifiCardNetworkGroupBinding,
            network: NetworkPresentable
    ) {
        // Both root and container are forced visible, because a reused holder may have been hidden
        // before.
        binding.root.visibility = View.VISIBLE
        binding.container.visibility = View.VISIBLE
        val contentDescription = if (network.isDisabled) {
            R.plurals.iq_router_network_disabled_content_description
        } else {
            R.plurals.iq_router_network_content_description
        }
        // The quantity chooses the plural form, and the arguments fill the description and then
        // the count; for example, numOnline 1 takes the singular form, formatted with the
        // description and 1.
        binding.root.contentDescription = binding.root.context.resources.getQuantityString(
                contentDescription,
                network.numOnline,
                network.deviceStatusDescription,
                network.numOnline
        )
        binding.wifiIcon.setImageResource(network.icon)
        BaseBrandingUtils.setImageViewTint(binding.wifiIcon, network.deviceStatusColor)
        binding.numConnected.text = network.numOnline.toString()
        binding.devicesOnline.text = binding.root.context.resources.getQuantityString(R.plurals.iq_router_networks, network.numOnline)
        binding.networkGroup.text = network.deviceStatusDescription
        binding.networkDisabled.text = binding.root.context.resources.getString(R.string.disabled)
        // The label text is always set, but it is only visible for disabled networks.
        binding.networkDisabled.visibility = if (network.isDisabled) View.VISIBLE else View.GONE
    }
}
