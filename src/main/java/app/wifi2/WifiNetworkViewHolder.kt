/*
 * Fills one Wi-Fi network-group row from a NetworkPresentable: icon and tint, connected-device
 * count, group name and a disabled label. The row's accessibility description is a plural string
 * chosen by the disabled flag and sized by the connected count. bind keeps the listener and then
 * writes every view from the network.
 */
package app.wifi2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.ui.binding2.WifiCardNetworkGroupBinding
import app.util4.ColorUtils
import app.wifi.model.NetworkPresentable
import app.wifi.presenter.WifiCardClickListener
import kotlin.properties.Delegates

class WifiNetworkViewHolder(private val binding: WifiCardNetworkGroupBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var listener by Delegates.notNull<WifiCardClickListener>()

    fun bind(network: NetworkPresentable, listener: WifiCardClickListener) {
        this.listener = listener

        bindNetwork(binding, network)
    }

    private fun bindNetwork(binding: WifiCardNetworkGroupBinding, network: NetworkPresentable) {
        // The row and its container are set visible on every bind, whatever state the recycled
        // view was left in.
        binding.root.apply {
            visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE

            // Disabled networks get their own plural description, so screen readers announce that
            // state.
            val rootDescriptionRes = if (network.isDisabled) {
                R.plurals.iq_router_network_disabled_content_description
            } else {
                R.plurals.iq_router_network_content_description
            }

            // The count is passed twice: once to pick the plural form, for example the singular
            // form when one device is connected, and once as a format argument after the name.
            contentDescription =
                context.resources.getQuantityString(
                    rootDescriptionRes,
                    network.numConnected(),
                    network.getName(),
                    network.numConnected()
                )

            binding.wifiIcon.setImageResource(network.getIcon())
            ColorUtils.setDrawableTint(binding.wifiIcon, network.getIconTint())

            binding.numConnected.text = network.numConnected().toString()
            // Only the label's plural form depends on the count; the number itself goes in
            // numConnected above.
            binding.devicesOnline.text = context.resources.getQuantityString(
                R.plurals.iq_router_networks,
                network.numConnected()
            )

            binding.networkGroup.text = network.getGroupName()

            binding.networkDisabled.text = context.resources.getString(R.string.disabled)
            // The text is always set, but it is shown only for disabled networks and takes no
            // space otherwise.
            binding.networkDisabled.visibility = if (network.isDisabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}
