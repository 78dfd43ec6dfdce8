package app.wifi.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.GridSpacingItemDecoration
import app.ui.binding2.CardWifiNetworkBinding
import app.wifi.adapters.NetworkListAdapter
import app.wifi.cards.NetworkCardBase
import app.wifi.listeners.NetworkListener
import app.wifi.presentable.NetworkPresentable
import app.wifi.presentable.WifiPresentable
import app.resources2.R2.DimenRes

class WifiNetworksView(context: Context, networks: List<NetworkPresentable>) : NetworkCardBase(networks) {
    private var networks: List<NetworkPresentable> = networks
    private val binding = CardWifiNetworkBinding.inflate(LayoutInflater.from(context))
    private val adapter = NetworkListAdapter(this.networks)
    private val root: View = binding.root

    init {
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            // One span per network keeps every card in a single row. An empty list gives span
            // count 0, which GridLayoutManager rejects.
            layoutManager = GridLayoutManager(context, networks.size)
            addItemDecoration(
                GridSpacingItemDecoration(
                    spanCount = networks.size,
                    spacing = recyclerView.resources.getDimension(DimenRes.wifi_card_spacing_sm).toInt()
                )
            )
            // Qualified because inside apply, a bare `adapter` means the RecyclerView's own
            // property.
            adapter = this@WifiNetworksView.adapter
        }
    }

    override val rootView: View
        get() = root

    /**
     * Span count and spacing stay as set at construction, even when a list of a different size
     * arrives.
     */
    private fun updateNetworks(networks: List<NetworkPresentable>) {
        this.networks = networks
        adapter.submitList(networks)
    }

    override fun setNetworks(item: List<WifiPresentable>) {
        // Throws ClassCastException if any item is not a NetworkPresentable.
        updateNetworks(item.map { it as NetworkPresentable })
    }

    override fun setNetworkListener(listener: NetworkListener) {
        adapter.setNetworkListener(listener)
    }
}
