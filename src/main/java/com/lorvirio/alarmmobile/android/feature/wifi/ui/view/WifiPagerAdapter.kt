/*
 * The Wi-Fi card is paged with one or two pages, and each page is the same layout holding an inner
 * list. Binding a page gives that list a new row adapter: the network rows for position 0 and the
 * profile rows for position 1. Both row adapters read the outer `presentables` field live, so a
 * new set replaces every page's rows once the pages rebind. Row holders get this adapter as their
 * click listener, and it forwards share and pause clicks to the presenter.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardWifiNetworkBinding
import app.ui.binding2.WifiCardNetworkGroupBinding
import app.ui.binding2.WifiCardShareWifiBinding
import app.ui.binding2.WifiProfileBinding
import com.lorvirio.alarmmobile.android.feature.wifi.presentable.WifiPresentables
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.CardWifiPresenter
import com.lorvirio.alarmmobile.android.feature.wifi.presenter.WifiCardClickListener
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder.NetworksListViewHolder
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder.ProfilesListViewHolder
import com.lorvirio.alarmmobile.android.feature.wifi.ui.view.holder.ShareWifiViewHolder

/**
 * The Wi-Fi card's pages: the network groups with the share row, then the device profiles when
 * there are any. Row clicks go to the card's presenter.
 */
class WifiPagerAdapter(private val presenter: CardWifiPresenter) :
    RecyclerView.Adapter<WifiPagerAdapter.PageHolder>(), WifiCardClickListener {

    /**
     * It starts empty, so before the first update the card shows one page that has only the share
     * row.
     */
    private var presentables = WifiPresentables()

    class PageHolder(val binding: CardWifiNetworkBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The whole set is replaced. Rebinding the pages then builds new row adapters over the new
     * lists.
     */
    fun updatePresentables(context: Context, presentables: WifiPresentables) {
        this.presentables = presentables
        notifyDataSetChanged()
    }

    /**
     * The profile page exists only when there is at least one profile. For example, 3 profiles
     * give 2 pages and 0 profiles give 1 page.
     */
    override fun getItemCount() = if (presentables.profiles.isEmpty()) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = CardWifiNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Without a layout manager, the page's inner list would lay out no rows.
        binding.recyclerView.layoutManager = LinearLayoutManager(parent.context)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        // A fresh row adapter on every bind means a recycled page never keeps the other page's
        // rows or an older set's rows.
        holder.binding.recyclerView.adapter = if (position == 0) NetworkRows() else ProfileRows()
    }

    override fun onShareWifiCLicked() = presenter.onWifiNetworksRequested()

    override fun onPauseProfileClicked(id: String, isPaused: Boolean) = presenter.onProfileToggled(id, isPaused)

    /** No row of the card offers WPS, and the card's model sends no WPS request. */
    override fun onTriggerWpsClicked() {}

    /** The network groups, then the share row. */
    private inner class NetworkRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One row is added after the groups for the share row. For example, 2 groups give 3 rows,
         * and position 2 is the share row.
         */
        override fun getItemCount() = presentables.networks.size + 1

        override fun getItemViewType(position: Int) = if (position < presentables.networks.size) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                NetworksListViewHolder(WifiCardNetworkGroupBinding.inflateWithGroup(inflater, parent, false))
            } else {
                ShareWifiViewHolder(WifiCardShareWifiBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The share row needs only the listener. The group rows also take their presentable by
            // position.
            when (holder) {
                is NetworksListViewHolder -> holder.bind(presentables.networks[position], this@WifiPagerAdapter)
                is ShareWifiViewHolder -> holder.setClickListener(this@WifiPagerAdapter)
            }
        }
    }

    private inner class ProfileRows : RecyclerView.Adapter<ProfilesListViewHolder>() {
        /**
         * There is no extra row here, unlike the network page.
         */
        override fun getItemCount() = presentables.profiles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProfilesListViewHolder(WifiProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProfilesListViewHolder, position: Int) {
            holder.bind(presentables.profiles[position], this@WifiPagerAdapter)
        }
    }
}
