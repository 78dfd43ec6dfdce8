/*
 * Adapts one DashboardCard to a RecyclerView row through the AdapterDelegate base, keyed on the
 * card's runtime class. Creating a holder asks the card for its layout and ties that layout to the
 * given lifecycle owner. Full binds refresh the card, and payload binds route dialog and
 * permission results into it. Attach and detach events are forwarded to the holder, and diffing
 * matches items by containerParentId and contents by containerId.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview

import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.lorvirio.alarmmobile.android.activity.MainActivity
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.DialogResult
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.PermissionResult
import com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results.RefreshResult
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.fragment.DashboardCard
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class DashboardCardAdapterDelegate(
    private val alarmApplication: AlarmApplication,
    private val alarmActivity: MainActivity,
    private val lifecycleOwner: LifecycleOwner,
    private val multiSystemAccessManager: MultiSystemAccessManager,
    private val childFragmentManager: FragmentManager,
    private val dashboardCard: DashboardCard
) : AdapterDelegate<DashboardCard, DashboardCardViewHolder>(dashboardCard::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is built from the card passed to the constructor, not from a bound model, so
        // this delegate produces views for that one card.
        val cardLayout = dashboardCard.provideFragment(
            alarmActivity,
            alarmApplication,
            multiSystemAccessManager,
            childFragmentManager
        )
        cardLayout.observeLifecycle(lifecycleOwner)
        return DashboardCardViewHolder(cardLayout)
    }

    override fun bind(model: DashboardCard, viewHolder: DashboardCardViewHolder) {
        viewHolder.bind()
    }

    override fun bindWithPayloads(
        model: DashboardCard,
        viewHolder: DashboardCardViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are handled in list order; a RefreshResult or any other payload type does
        // nothing, and unlike bind this path never calls doRefresh.
        payloads.forEach {
            when (it) {
                is DialogResult -> viewHolder.deliverDialogResult(it)
                is PermissionResult -> viewHolder.deliverPermissionResult(it)
                is RefreshResult -> {}
            }
        }
    }

    override fun onViewAttached(viewHolder: DashboardCardViewHolder) {
        super.onViewAttached(viewHolder)
        viewHolder.onAttachedToWindow()
    }

    override fun onViewDetached(viewHolder: DashboardCardViewHolder) {
        super.onViewDetached(viewHolder)
        viewHolder.onDetachedFromWindow()
    }

    /**
     * Cards are the same item when containerParentId matches and have the same contents when
     * containerId matches, so the same parent with a new containerId counts as a changed item.
     */
    override fun areItemsTheSame(
        oldItem: DashboardCard,
        newItem: DashboardCard
    ): Boolean = oldItem.containerParentId == newItem.containerParentId

    override fun areContentsTheSame(
        oldItem: DashboardCard,
        newItem: DashboardCard
    ): Boolean = oldItem.containerId == newItem.containerId
}
