/*
 * Drives the main network list of headers, network rows and an add-network row. Each item's
 * sortOrder doubles as its view type, which onCreateViewHolder turns back into a WifiItemType to
 * pick a layout and holder. Binding then casts the item to the matching presentable. Network
 * clicks go to the item callback, and add-row clicks go to the listener given at creation.
 */
package wifi.networks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import wifi.presentation.Presentable
import wifi.presentation.WiFiNetworkHeaderPresentable
import wifi.presentation.WiFiNetworkItemPresentable

class WifiNetworkAdapter(
    private val onClickNetworkItemListener: (item: WiFiNetworkItemPresentable) -> Unit,
    private val onClickNetworkAddListener: View.OnClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Presentable> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PresentableViewHolder<out Presentable> {
        // fromCode returns null for codes other than 0, 1 or 2; that falls to the else branch and
        // throws.
        val type = WifiItemType.fromCode(viewType)
        when (type) {
            WifiItemType.HEADER -> {
                val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.wifi_network_list_header, parent, false)
                return HeaderViewHolder(itemView)
            }
            WifiItemType.NETWORK_ITEM -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(LayoutIds.wifi_network_list_item, parent, false)
                return NetworkItemViewHolder(itemView)
            }
            WifiItemType.ADD -> {
                val itemView = LayoutInflater.from(parent.context).inflate(LayoutIds.wifi_network_list_add, parent, false)
                return AddNetworkViewHolder(itemView, onClickNetworkAddListener)
            }
            else -> throw IllegalArgumentException("Unknown viewType $viewType")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // sortOrder must equal a WifiItemType code, for example 1 for a network row, or view
        // creation fails.
        return items[position].sortOrder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val itemPresentable = (items[position] as WiFiNetworkHeaderPresentable)
            holder.bindHeader(itemPresentable)
        } else if (holder is NetworkItemViewHolder) {
            val itemPresentable = (items[position] as WiFiNetworkItemPresentable)
            holder.bindItem(itemPresentable)
            // The listener ignores its argument and reports the item captured at this bind.
            holder.setOnItemClickListener {
                this.onClickNetworkItemListener.invoke(itemPresentable)
            }
        }
    }
}
