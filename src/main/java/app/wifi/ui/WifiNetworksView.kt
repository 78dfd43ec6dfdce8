/*
 * Shows network cards in a grid with one row. Construction inflates the binding and wires the
 * RecyclerView with a one-span-per-network layout, a spacing decoration and the adapter.
 * setNetworks casts the items and hands them to updateNetworks. updateNetworks resizes the spans,
 * swaps the decoration for one that matches, and submits the list. Listeners go straight to the
 * adapter.
 */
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
    /**
     * The decoration is kept so it can be removed before a replacement is added. Without this,
     * each update would stack another spacing offset.
     */
    private var spacingDecoration: GridSpacingItemDecoration? = null

    init {
        val recyclerView = binding.recyclerView
        recyclerView.apply {
            // One span per network keeps every card in a single row. An empty list still gets
            // one span, since GridLayoutManager rejects span count 0.
            layoutManager = GridLayoutManager(context, maxOf(1, networks.size))
            spacingDecoration = GridSpacingItemDecoration(
                spanCount = maxOf(1, networks.size),
                spacing = recyclerView.resources.getDimension(DimenRes.wifi_card_spacing_sm).toInt()
            ).also { addItemDecoration(it) }
            // The qualifier is needed because, inside apply, a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@WifiNetworksView.adapter
        }
    }

    override val rootView: View
        get() = root

    /**
     * Span count and spacing follow the size of the new list.
     */
    private fun updateNetworks(networks: List<NetworkPresentable>) {
        this.networks = networks
        val recyclerView = binding.recyclerView
        val spanCount = maxOf(1, networks.size)
        (recyclerView.layoutManager as GridLayoutManager).spanCount = spanCount
        spacingDecoration?.let { recyclerView.removeItemDecoration(it) }
        spacingDecoration = GridSpacingItemDecoration(
            spanCount = spanCount,
            spacing = recyclerView.resources.getDimension(DimenRes.wifi_card_spacing_sm).toInt()
        ).also { recyclerView.addItemDecoration(it) }
        adapter.submitList(networks)
    }

    override fun setNetworks(item: List<WifiPresentable>) {
        // Every item must be a NetworkPresentable, or the cast throws a ClassCastException.
        updateNetworks(item.map { it as NetworkPresentable })
    }

    override fun setNetworkListener(listener: NetworkListener) {
        adapter.setNetworkListener(listener)
    }
}
